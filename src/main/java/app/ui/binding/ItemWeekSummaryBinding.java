/*
 * Binds the week summary item's views so callers reach them as typed fields. inflate always
 * inflates the layout unattached and adds it to the parent only when asked. bind then looks up
 * each required child by id through Views.require, which throws NullPointerException naming the
 * first missing id. The root is cast to FrameLayout, so a layout with another root type fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import ua.obdavo.courier_app.R;

// View binding of layout/item_week_summary.
public final class ItemWeekSummaryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final TextView amountTv;
    public final TextView descTv;

    public ItemWeekSummaryBinding(FrameLayout rootView, ShimmerFrameLayout shimmerViewContainer, TextView amountTv, TextView descTv) {
        this.rootView = rootView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.amountTv = amountTv;
        this.descTv = descTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemWeekSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind gets the FrameLayout; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_week_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeekSummaryBinding bind(View rootView) {
        // The passed view is both the binding's root and the container searched for every child
        // id.
        return new ItemWeekSummaryBinding(                (FrameLayout) rootView,
                Views.require(rootView, R.id.shimmerViewContainer),
                Views.require(rootView, R.id.amountTv),
                Views.require(rootView, R.id.descTv));
    }
}
