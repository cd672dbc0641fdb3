/*
 * Interface the fragment component is cast to so it can inject a NewOrderDialog.
 */
package app.courier.ui.dialogs.neworder.args;

import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog;

public interface NewOrderDialogInjector {
    public abstract void inject(NewOrderDialog fragment);
}
