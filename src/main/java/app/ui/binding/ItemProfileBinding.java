/*
 * Binds a profile list row: a title TextView and a badge under a LinearLayout root. bind rejects
 * null, casts the root and looks up both children; badge is held as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_profile: one row of the profile list, its title with the icon and the badge.
public final class ItemProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final View badge;

    public ItemProfileBinding(LinearLayout rootView, TextView tvTitle, View badge) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row as the returned view; true would make inflate return
        // parent, and bind would cast that instead.
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileBinding bind(View rootView) {
        // Java casts null without error, so this check stops a null root before it reaches the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemProfileBinding((LinearLayout) rootView, Views.require(rootView, R.id.tvTitle), Views.require(rootView, R.id.badge));
    }
}
