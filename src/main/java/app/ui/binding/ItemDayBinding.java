/*
 * Holds the two text views of a day row, bonusesTv and descTv, under a LinearLayout root. Callers
 * can use inflate or bind, but inflate ends in bind, so both paths resolve the views the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_day.
public final class ItemDayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView bonusesTv;
    public final TextView descTv;

    public ItemDayBinding(LinearLayout rootView, TextView bonusesTv, TextView descTv) {
        this.rootView = rootView;
        this.bonusesTv = bonusesTv;
        this.descTv = descTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDayBinding bind(View rootView) {
        // Arguments are positional: each lookup must stay in the same order as the constructor's
        // parameters.
        return new ItemDayBinding(                (LinearLayout) rootView,
                Views.require(rootView, R.id.bonusesTv),
                Views.require(rootView, R.id.descTv));
    }
}
