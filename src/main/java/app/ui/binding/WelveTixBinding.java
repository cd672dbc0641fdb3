/*
 * Holds a FrameLayout screen with a WelveTixView, a content layout, a loading container, an icon,
 * and title and subtitle texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView;

public final class WelveTixBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final FrameLayout loadingContainer;
    public final TextView titleView;
    public final WelveTixView welveTixView;

    /**
     * iconView and closeButton are neighbouring ImageViews, and iconView comes first. The texts
     * follow as title, subtitle, details, all of them TextView.
     */
    public WelveTixBinding(FrameLayout rootView, WelveTixView welveTixView, ConstraintLayout contentLayout, FrameLayout loadingContainer, ImageView iconView, ImageView closeButton, TextView titleView, TextView subtitleView, TextView detailsView) {
        this.rootView = rootView;
        this.welveTixView = welveTixView;
        this.contentLayout = contentLayout;
        this.loadingContainer = loadingContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
