/*
 * Exposes the amount and description text views of a day summary row, rooted in a LinearLayout.
 * inflate inflates the row without attaching it, adds it to parent on request, and passes the row
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_day_summary.
public final class ItemDaySummaryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amountTv;
    public final TextView descTv;

    public ItemDaySummaryBinding(LinearLayout rootView, TextView amountTv, TextView descTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.descTv = descTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemDaySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDaySummaryBinding bind(View rootView) {
        // The root cast throws ClassCastException if the layout's top view is not a LinearLayout;
        // the two children are then found by id under that root.
        return new ItemDaySummaryBinding(                (LinearLayout) rootView,
                Views.require(rootView, R.id.amountTv),
                Views.require(rootView, R.id.descTv));
    }
}
