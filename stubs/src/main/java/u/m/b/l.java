// Stand-in for AndroidX Fragment's DialogFragment under its obfuscated name: a real
// androidx.fragment.app.DialogFragment whose lifecycle callbacks hand on to the obfuscated members that the
// app's dialogs override (each calls the real one when not overridden); the other members read the real state.
// Java, so that the getters are platform-typed as in the library.
package u.m.b;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class l extends DialogFragment {
    public l() {
        super();
    }

    public l(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The dialog (mDialog), read as n0. */
    public Dialog getN0() {
        return getDialog();
    }

    /** The theme set by setStyle (mTheme), read as h0. */
    public int getH0() {
        return getTheme();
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return Y0(savedInstanceState);
    }

    public Dialog Y0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        b1(dialog, style);
    }

    @SuppressLint("RestrictedApi")
    public void b1(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }

    @Override
    public Context getContext() {
        return w();
    }

    public Context w() {
        return super.getContext();
    }

    /** getTheme(). */
    public int X0() {
        return getTheme();
    }

    /** getActivity(). */
    public FragmentActivity t() {
        return getActivity();
    }

    /** requireActivity(). */
    public FragmentActivity G0() {
        return requireActivity();
    }

    // the attach callbacks, inflater and view model factory that Hilt's dialogs override (as w.g.a.c.i.e)
    /** mCalled: set by an override of Y(Activity) that does not call through; it then reaches the real flag. */
    public boolean K;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(android.app.Activity activity) {
        K = false;
        Y(activity);
        // Only Fragment's own onAttach sets the flag FragmentManager checks after attaching;
        // without this call, a Y override that just sets K would end in SuperNotCalledException.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return k0(savedInstanceState);
    }

    public LayoutInflater k0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x();
    }

    public androidx.lifecycle.ViewModelProvider.Factory x() {
        return super.getDefaultViewModelProviderFactory();
    }

    // onCreate handed on to c0, and the calls DecorDialogFragment makes (as w.g.a.c.i.e)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        c0(savedInstanceState);
    }

    public void c0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** setStyle(). */
    public void a1(int style, int theme) {
        setStyle(style, theme);
    }

    /** requireContext(). */
    public Context I0() {
        return requireContext();
    }
}
