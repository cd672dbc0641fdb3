/*
 * Binds an order row rooted in a FrameLayout: a background image, the order id and progress title
 * texts, and a ProgressBar held in tvOrderProgress. inflate and bind are the two entry points.
 * inflate produces the row and ends in bind, so code that already has an inflated item_order view
 * can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_order (a row of the Home screen's active orders, HomeOrdersAdapter).
public final class ItemOrderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivOrderBackground;
    public final TextView tvOrderId;
    public final TextView tvOrderProgressTitle;
    public final ProgressBar tvOrderProgress;

    public ItemOrderBinding(FrameLayout rootView, ImageView ivOrderBackground, TextView tvOrderId,
            TextView tvOrderProgressTitle, ProgressBar tvOrderProgress) {
        this.rootView = rootView;
        this.ivOrderBackground = ivOrderBackground;
        this.tvOrderId = tvOrderId;
        this.tvOrderProgressTitle = tvOrderProgressTitle;
        this.tvOrderProgress = tvOrderProgress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the row itself. With true,
        // inflate would return parent, and the FrameLayout cast in bind would then target the
        // wrong view.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderBinding bind(View rootView) {
        // Lookup order matches the constructor: background, id, title, progress.
        return new ItemOrderBinding(
                (FrameLayout) rootView,
                Views.require(rootView, R.id.ivOrderBackground),
                Views.require(rootView, R.id.tvOrderId),
                Views.require(rootView, R.id.tvOrderProgressTitle),
                Views.require(rootView, R.id.tvOrderProgress));
    }
}
