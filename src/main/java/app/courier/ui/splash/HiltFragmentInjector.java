/*
 * Contract that HiltBindingFragment casts its generated component to, so the component can inject
 * a SplashFragment.
 */
package app.courier.ui.splash;

public interface HiltFragmentInjector {
    void injectFragment(SplashFragment fragment);
}
