/*
 * Binds the profile layout's FrameLayout root and its list. bind rejects a null root, casts it,
 * and finds the RecyclerView with id rvProfileItems through Views.require. inflate builds the
 * layout without attaching it, adds it to the parent when asked, and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/fragment_profile: the profile screen's list.
public final class FragmentProfileBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvProfileItems;

    public FragmentProfileBinding(FrameLayout rootView, RecyclerView rvProfileItems) {
        this.rootView = rootView;
        this.rvProfileItems = rvProfileItems;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View rootView) {
        // A null root is reported as a NullPointerException named rootView, before the cast or the
        // lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentProfileBinding((FrameLayout) rootView, Views.require(rootView, R.id.rvProfileItems));
    }
}
