/*
 * Wraps the navigation app chooser: a LinearLayout root and the RecyclerView listing supported
 * apps. inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind casts the root and finds the list by id through Views.require.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/fragment_courier_map (the choice of the navigation app).
public final class FragmentCourierMapBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSupportedApps;

    public FragmentCourierMapBinding(LinearLayout rootView, RecyclerView rvSupportedApps) {
        this.rootView = rootView;
        this.rvSupportedApps = rvSupportedApps;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentCourierMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_courier_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCourierMapBinding bind(View rootView) {
        // The cast needs the layout's top element to be a LinearLayout; any other root type raises
        // ClassCastException.
        return new FragmentCourierMapBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.rvSupportedApps));
    }
}
