/*
 * Declares the inject call HiltDialogFragment makes on its cast component.
 */
package app.hilt.base.dialog;

public interface DialogFragmentInjector {
    void inject(ListAlertDialogFragment listAlertDialogFragment);
}
