/*
 * Binds a week summary row with cash and bonus balance text views under a LinearLayout root.
 * inflate creates the row with parent's layout params, attaches it only when asked, and returns
 * bind's result. Both entry points therefore end in the same lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_week_additional.
public final class ItemWeekAdditionalBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cashTv;
    public final TextView balanceBonusTv;

    public ItemWeekAdditionalBinding(LinearLayout rootView, TextView cashTv, TextView balanceBonusTv) {
        this.rootView = rootView;
        this.cashTv = cashTv;
        this.balanceBonusTv = balanceBonusTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemWeekAdditionalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_week_additional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeekAdditionalBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; cashTv is looked
        // up before balanceBonusTv, matching the constructor.
        return new ItemWeekAdditionalBinding(                (LinearLayout) rootView,
                Views.require(rootView, R.id.cashTv),
                Views.require(rootView, R.id.balanceBonusTv));
    }
}
