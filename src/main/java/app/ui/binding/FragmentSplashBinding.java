/*
 * Holds only the splash layout's FrameLayout root; there are no child views to find. inflate
 * creates the layout, and bind checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/fragment_splash.
public final class FragmentSplashBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FragmentSplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View rootView) {
        // Null is refused with a NullPointerException named rootView, and any root other than a
        // FrameLayout fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentSplashBinding((FrameLayout) rootView);
    }
}
