/*
 * Binds the scale legend layout: inflate builds the view tree, then bind picks four children out
 * by id and fills the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/component_map_scale_legend (the map's coefficient scale).
public final class InfoCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public InfoCardBinding(ConstraintLayout rootView, View dividerView, TextView titleView, TextView subtitleView, TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static InfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view to parent afterwards. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.component_map_scale_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids map to fields by position: vScaleGradient to dividerView, tvScaleMax to titleView,
     * tvScaleMid to subtitleView, and tvScaleMin to valueView. The root cast requires a
     * ConstraintLayout.
     */
    public static InfoCardBinding bind(View rootView) {
        return new InfoCardBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.vScaleGradient),
                Views.require(rootView, R.id.tvScaleMax),
                Views.require(rootView, R.id.tvScaleMid),
                Views.require(rootView, R.id.tvScaleMin));
    }
}
