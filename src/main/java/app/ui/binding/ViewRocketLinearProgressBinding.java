/*
 * Binds the views of a merge layout, which has no root of its own. inflate puts the layout's
 * children straight into the given parent and binds that parent as the root. The parent must
 * therefore be a non-null ViewGroup. bind finds the seek bar and the progress circle by id beneath
 * whatever root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import ua.obdavo.courier_app.R;

// View binding of layout/view_rocket_linear_progress (a <merge> layout: it inflates into its parent).
public final class ViewRocketLinearProgressBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final SeekBar sbProgress;
    public final View progressCircle;

    public ViewRocketLinearProgressBinding(ViewGroup rootView, SeekBar sbProgress, View progressCircle) {
        this.rootView = rootView;
        this.sbProgress = sbProgress;
        this.progressCircle = progressCircle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewRocketLinearProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a parent and no attach flag, LayoutInflater attaches, as a merge layout requires;
        // the children now live in parent, so parent itself is bound.
        inflater.inflate(R.layout.view_rocket_linear_progress, parent);
        return bind(parent);
    }

    public static ViewRocketLinearProgressBinding bind(View rootView) {
        // rootView is the parent that received the merged children, not a view from this layout,
        // hence the ViewGroup cast.
        return new ViewRocketLinearProgressBinding((ViewGroup) rootView,
                Views.require(rootView, R.id.sbProgress),
                Views.require(rootView, R.id.progressCircle));
    }
}
