/*
 * Binds a navigation-app row: a LinearLayout root holding a label and a radio button. inflate
 * creates the row with parent's layout params and adds it to parent only when asked. It then
 * passes the row to bind, which casts the root and fetches both children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_courier_map (one navigation app to choose).
public final class ItemCourierMapBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCourierMap;
    public final RadioButton rbCourierMap;

    public ItemCourierMapBinding(LinearLayout rootView, TextView tvCourierMap, RadioButton rbCourierMap) {
        this.rootView = rootView;
        this.tvCourierMap = tvCourierMap;
        this.rbCourierMap = rbCourierMap;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemCourierMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because LayoutInflater would otherwise return parent rather than
        // the row, and bind must receive the row itself; attaching is then done with addView.
        View root = inflater.inflate(R.layout.item_courier_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCourierMapBinding bind(View rootView) {
        return new ItemCourierMapBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.tvCourierMap),
                Views.require(rootView, R.id.rbCourierMap));
    }
}
