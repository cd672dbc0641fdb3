/*
 * Holds the views of an order details row under a ConstraintLayout: an action button, a divider,
 * and title, subtitle, amount, date and status texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amountView;
    public final Button actionButton;
    public final TextView dateView;
    public final View dividerView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Fifteen positional arguments, many of them neighbouring TextViews or Views, so only position
     * tells them apart. titleView is the eighth argument and statusView the last.
     */
    public OrderDetailsBinding(ConstraintLayout rootView, Button actionButton, View divider, View dividerView, Guideline startGuideline, Guideline endGuideline, AppCompatImageView iconView, TextView titleView, TextView descriptionView, TextView subtitleView, TextView amountView, TextView dateView, TextView footerView, TextView headerView, TextView statusView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
