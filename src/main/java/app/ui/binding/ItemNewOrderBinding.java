/*
 * Binds a new order row: an icon and three text views under a LinearLayout root. inflate uses
 * parent's layout params without attaching, adds the row only when asked, and hands it to bind.
 * bind casts the root and looks up each child by id in a fixed order.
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

// View binding of layout/item_new_order (a row of the new order dialog: the supplier, the payment).
public final class ItemNewOrderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvDescriptionAdditional;

    public ItemNewOrderBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvDescription, TextView tvDescriptionAdditional) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvDescriptionAdditional = tvDescriptionAdditional;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemNewOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_order, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrderBinding bind(View rootView) {
        // Four lookups fill the four child parameters by position, so swapping two ids of the same
        // view type would compile yet bind the wrong views.
        return new ItemNewOrderBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.ivIcon),
                Views.require(rootView, R.id.tvTitle),
                Views.require(rootView, R.id.tvDescription),
                Views.require(rootView, R.id.tvDescriptionAdditional));
    }
}
