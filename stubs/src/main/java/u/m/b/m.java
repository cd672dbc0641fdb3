// Stand-in for AndroidX's Fragment under its obfuscated name: a real androidx.fragment.app.Fragment whose
// lifecycle callbacks hand on to the obfuscated members that the app's screens and their Hilt bases override
// (each calls the real one when not overridden), as u.m.b.l does for DialogFragment.
package u.m.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class m extends Fragment {
    public m() {
        super();
    }

    public m(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c0(savedInstanceState);
    }

    public void c0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return g0(inflater, container, savedInstanceState);
    }

    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        w0();
    }

    public void w0() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        i0();
    }

    public void i0() {
        super.onDestroyView();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(android.app.Activity activity) {
        K = false;
        Y(activity);
        // As in u.m.b.l: only Fragment's own onAttach sets the flag FragmentManager checks, so
        // skipping it would throw SuperNotCalledException.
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

    // login: mCalled, getActivity and requireActivity, as u.m.b.l has them
    /** mCalled: set by an override of Y(Activity) that does not call through; it then reaches the real flag. */
    public boolean K;

    /** getActivity(). */
    public androidx.fragment.app.FragmentActivity t() {
        return getActivity();
    }

    /** requireActivity(). */
    public androidx.fragment.app.FragmentActivity G0() {
        return requireActivity();
    }
}
