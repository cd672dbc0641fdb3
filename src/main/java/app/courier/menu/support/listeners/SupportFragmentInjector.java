/*
 * Declares the inject call that HiltSupportFragment makes on its cast component.
 */
package app.courier.menu.support.listeners;

import ua.obdavo.app.courier.ui.menu.support.SupportFragment;

public interface SupportFragmentInjector {
    void inject(SupportFragment supportFragment);
}
