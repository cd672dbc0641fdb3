/*
 * Holds a ConstraintLayout panel with a linear progress indicator, an icon, and title and message
 * texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LoadingProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView messageView;
    public final LinearProgressIndicator progressIndicator;
    public final TextView titleView;

    /**
     * closeButton and iconView are neighbouring ImageViews, and iconView is the second one.
     * titleView and messageView are separated by the progress indicator.
     */
    public LoadingProgressBinding(ConstraintLayout rootView, ImageView closeButton, ImageView iconView, TextView titleView, LinearProgressIndicator progressIndicator, TextView messageView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
