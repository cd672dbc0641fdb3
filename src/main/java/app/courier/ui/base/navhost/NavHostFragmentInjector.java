/*
 * Interface the fragment component is cast to so it can inject a HomeFragment.
 */
package app.courier.ui.base.navhost;

public interface NavHostFragmentInjector {
    public abstract void inject(HomeFragment fragment);
}
