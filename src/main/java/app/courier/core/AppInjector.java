/*
 * Injection entry point that CourierApplicationBase.onCreate casts its component to in order to
 * inject the CourierApp instance.
 */
package app.courier.core;

import ua.obdavo.app.courier.CourierApp;

/**
 * CourierApp injector
 */
public interface AppInjector {

    void inject(CourierApp app);
}
