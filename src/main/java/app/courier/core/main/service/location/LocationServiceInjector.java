/*
 * Declares injection of dependencies into a CourierLocationService instance.
 */
package app.courier.core.main.service.location;

import ua.obdavo.app.courier.service.location.CourierLocationService;

public interface LocationServiceInjector {
    public abstract void inject(CourierLocationService service);
}
