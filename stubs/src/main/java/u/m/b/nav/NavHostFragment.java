// Stand-in for AndroidX Navigation's NavHostFragment as the shrunk app sees it: the real NavHostFragment whose
// Fragment callbacks hand on to the obfuscated Fragment members that its Hilt base overrides (as the Fragment
// bridge u.m.b.m does: Y/Z onAttach, w getContext, k0 onGetLayoutInflater, F the host's inflater, x the default
// view model factory, K mCalled).
package u.m.b.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class NavHostFragment extends androidx.navigation.fragment.NavHostFragment {

    /** mCalled: set by an override of Y(Activity) that does not call through; it then reaches the real flag. */
    public boolean K;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(android.app.Activity activity) {
        K = false;
        Y(activity);
        // Same reason as in u.m.b.m: the real onAttach must still run, or attaching throws
        // SuperNotCalledException.
        if (K) {
            super.onAttach(activity);
        }
    }

    @SuppressWarnings("deprecation")
    public void Y(android.app.Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        Z(context);
    }

    public void Z(Context context) {
        super.onAttach(context);
    }

    @Override
    public Context getContext() {
        return w();
    }

    public Context w() {
        return super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return k0(savedInstanceState);
    }

    public LayoutInflater k0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /** The host's own inflater (Fragment.onGetLayoutInflater's answer), which Hilt's bases wrap. */
    public LayoutInflater F() {
        return super.onGetLayoutInflater(null);
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x();
    }

    public androidx.lifecycle.ViewModelProvider.Factory x() {
        return super.getDefaultViewModelProviderFactory();
    }
}
