/*
 * Interface the fragment component is cast to so it can inject a ProfileFragment.
 */
package app.courier.profile;

public interface BaseDialogFragmentInjector {
    public abstract void inject(ProfileFragment fragment);
}
