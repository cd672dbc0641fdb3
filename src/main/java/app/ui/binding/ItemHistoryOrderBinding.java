/*
 * Binds a history order row: three text views for amount, description and payment, under a
 * LinearLayout root. All fields are final and set once in the constructor, so a binding stays tied
 * to the one row it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_history_order.
public final class ItemHistoryOrderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amountTv;
    public final TextView descTv;
    public final TextView paymentTv;

    public ItemHistoryOrderBinding(LinearLayout rootView, TextView amountTv, TextView descTv, TextView paymentTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.descTv = descTv;
        this.paymentTv = paymentTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemHistoryOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row takes its layout params from parent even though it is not attached yet. Passing
        // true instead would make inflate return parent, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.item_history_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHistoryOrderBinding bind(View rootView) {
        return new ItemHistoryOrderBinding(                (LinearLayout) rootView,
                Views.require(rootView, R.id.amountTv),
                Views.require(rootView, R.id.descTv),
                Views.require(rootView, R.id.paymentTv));
    }
}
