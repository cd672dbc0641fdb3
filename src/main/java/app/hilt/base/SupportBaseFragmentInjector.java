/*
 * Declares the inject call HiltBaseFragment makes on its cast component.
 */
package app.hilt.base;

public interface SupportBaseFragmentInjector {
    void inject(BottomAlertDialogFragment bottomAlertDialogFragment);
}
