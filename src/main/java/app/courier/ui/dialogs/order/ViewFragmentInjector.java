/*
 * Declares the inject call HiltViewFragment makes on its cast component.
 */
package app.courier.ui.dialogs.order;

public interface ViewFragmentInjector {
    void inject(FinishedOrderDialog finishedOrderDialog);
}
