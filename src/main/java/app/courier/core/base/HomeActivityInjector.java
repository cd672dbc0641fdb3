/*
 * Component-side inject method that HomeActivityInjectListener calls on the activity's component.
 */
package app.courier.core.base;

import ua.obdavo.app.courier.ui.home.HomeActivity;

/**
 * HomeActivity injector
 */
public interface HomeActivityInjector {

    void inject(HomeActivity activity);
}
