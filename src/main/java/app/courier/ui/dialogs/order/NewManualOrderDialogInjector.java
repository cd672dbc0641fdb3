/*
 * Declares the inject call HiltManualOrderDialog makes on its cast component.
 */
package app.courier.ui.dialogs.order;

import ua.obdavo.app.courier.ui.dialogs.NewManualOrderDialog;

public interface NewManualOrderDialogInjector {
    void inject(NewManualOrderDialog newManualOrderDialog);
}
