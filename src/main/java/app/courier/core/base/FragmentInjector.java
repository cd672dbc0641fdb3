/*
 * Component-side inject method that BaseFragment calls with itself cast to CourierService.
 */
package app.courier.core.base;

/**
 * Fragment Injector
 */
public interface FragmentInjector {

    void inject(CourierService fragmentBase);
}
