/*
 * Holds the views of a card under a ConstraintLayout: a MaterialButton and title, subtitle and
 * value text views. getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The parameter order is button, title, subtitle, value, and all three texts are TextView, so
     * a call site that swaps two of them still compiles.
     */
    public ActionCardBinding(ConstraintLayout rootView, MaterialButton actionButton, TextView titleView, TextView subtitleView, TextView valueView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
