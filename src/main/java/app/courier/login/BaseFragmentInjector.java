/*
 * Interface the fragment component is cast to so it can inject a LoginFragment.
 */
package app.courier.login;

public interface BaseFragmentInjector {
    public abstract void inject(LoginFragment fragment);
}
