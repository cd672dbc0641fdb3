/*
 * Declares the call that injects a HomeMenuFragment from its component.
 */
package app.courier.home.menu.navigation;

import ua.obdavo.app.courier.ui.home.container.HomeMenuFragment;

public interface HomeMenuFragmentComponent {
    void injectHomeMenuFragment(HomeMenuFragment homeMenuFragment);
}
