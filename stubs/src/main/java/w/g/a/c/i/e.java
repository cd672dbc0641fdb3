// Stand-in for Material's BottomSheetDialogFragment under its obfuscated name: a real
// com.google.android.material.bottomsheet.BottomSheetDialogFragment whose lifecycle callbacks hand on to the
// obfuscated members that the app's sheets override (each calls the real one when not overridden), with the
// obfuscated getters and calls they use. Java, so that the getters are platform-typed as in the library.
package w.g.a.c.i;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e extends BottomSheetDialogFragment {

    /** mCalled: set by an override of Y(Activity) that does not call through; it then reaches the real flag. */
    public boolean K;

    /** The theme set by setStyle (mTheme), read as h0. */
    public int getH0() {
        return getTheme();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        A0(view, savedInstanceState);
    }

    public void A0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        i0();
    }

    public void i0() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return Y0(savedInstanceState);
    }

    public Dialog Y0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        K = false;
        Y(activity);
        if (K) {
            super.onAttach(activity);
        }
    }

    @SuppressWarnings("deprecation")
    public void Y(Activity activity) {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x();
    }

    public ViewModelProvider.Factory x() {
        return super.getDefaultViewModelProviderFactory();
    }

    /** setStyle(). */
    public void a1(int style, int theme) {
        setStyle(style, theme);
    }

    /** requireArguments(). */
    public Bundle H0() {
        return requireArguments();
    }

    /** requireContext(). */
    public Context I0() {
        return requireContext();
    }

    /** getResources(). */
    public Resources M() {
        return getResources();
    }

    /** setArguments(). */
    public void N0(Bundle args) {
        setArguments(args);
    }

    /** dismiss(). */
    public void U0() {
        dismiss();
    }

    /** show(). */
    public void c1(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
