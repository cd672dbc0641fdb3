/*
 * Binds the profile list header: an ImageView and a name TextView under a LinearLayout root.
 * inflate builds the header unattached, adds it to parent when asked, and passes it to bind. bind
 * null-checks the root, casts it and looks up both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_profile_header: the courier's photo and name atop the profile list.
public final class ItemProfileHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;

    public ItemProfileHeaderBinding(LinearLayout rootView, ImageView ivIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_header, parent, false);
        // parent must be non-null here, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileHeaderBinding bind(View rootView) {
        // Fails fast with the message "rootView", naming the argument, instead of letting null
        // pass the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemProfileHeaderBinding((LinearLayout) rootView, Views.require(rootView, R.id.ivIcon), Views.require(rootView, R.id.tvName));
    }
}
