/*
 * Callback through which the Hilt fragment component injects a CourierMapFragment instance.
 */
package app.courier.di.map;

import ua.obdavo.app.courier.ui.menu.courier_map.CourierMapFragment;

public interface CourierMapFragmentInjector {
    void injectCourierMapFragment(CourierMapFragment courierMapFragment);
}
