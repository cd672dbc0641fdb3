/*
 * Callback through which the Hilt fragment component injects a MapFragment instance.
 */
package app.courier.di.base;

public interface BaseFragmentInjector {
    void injectBaseFragment(MapFragment baseFragment);
}
