/*
 * Collects the weekly bonuses dialog's views under a FrameLayout root. bind rejects a null root
 * before casting it, then finds the six children by id through Views.require. inflate creates the
 * layout and routes its root through bind, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView;

import ua.obdavo.courier_app.R;

// View binding of layout/dialog_weekly_bonuses: the WelveTix dialog: the week, the orders done and the bonus stages.
public final class DialogWeeklyBonusesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivBackground;
    public final ConstraintLayout clContent;
    public final FrameLayout flClose;
    public final TextView tvSubtitle;
    public final TextView tvOrderCount;
    public final WelveTixView welveTixView;

    public DialogWeeklyBonusesBinding(FrameLayout rootView, ImageView ivBackground, ConstraintLayout clContent, FrameLayout flClose, TextView tvSubtitle, TextView tvOrderCount, WelveTixView welveTixView) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.clContent = clContent;
        this.flClose = flClose;
        this.tvSubtitle = tvSubtitle;
        this.tvOrderCount = tvOrderCount;
        this.welveTixView = welveTixView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogWeeklyBonusesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root itself. The optional
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_weekly_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWeeklyBonusesBinding bind(View rootView) {
        // The explicit check turns a null root into an exception carrying the parameter name. It
        // is raised before the cast or any lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Argument order must follow the constructor. tvSubtitle and tvOrderCount are both
        // TextViews, so swapping them would still compile.
        return new DialogWeeklyBonusesBinding((FrameLayout) rootView, Views.require(rootView, R.id.ivBackground), Views.require(rootView, R.id.clContent), Views.require(rootView, R.id.flClose), Views.require(rootView, R.id.tvSubtitle), Views.require(rootView, R.id.tvOrderCount), Views.require(rootView, R.id.welveTixView));
    }
}
