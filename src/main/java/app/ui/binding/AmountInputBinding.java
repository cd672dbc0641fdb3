/*
 * Holds the views of a scrolling amount-entry screen under a CoordinatorLayout: a MoneyEditText, a
 * submit button, an icon and text views. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ua.obdavo.app.courier.utils.view.MoneyEditText;

public final class AmountInputBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MoneyEditText amountInput;
    /**
     * This field is filled from its own argument, separate from rootView, even though both are
     * CoordinatorLayouts.
     */
    public final CoordinatorLayout coordinatorContainer;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final NestedScrollView scrollView;
    public final MaterialButton submitButton;
    public final TextView titleView;

    /**
     * The parameters are in a different order from the fields. titleView comes second, and
     * descriptionView and messageView are both TextView, so a shifted argument can still compile.
     */
    public AmountInputBinding(CoordinatorLayout rootView, MoneyEditText amountInput, TextView titleView, CoordinatorLayout coordinatorContainer, ConstraintLayout layoutContent, TextView descriptionView, ImageView iconView, LinearLayout layoutAmount, LinearLayout layoutDivider, NestedScrollView scrollView, MaterialButton submitButton, EmptyStateBinding emptyStateView, TextView messageView) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.titleView = titleView;
        this.coordinatorContainer = coordinatorContainer;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        // Returns rootView rather than coordinatorContainer.
        return this.rootView;
    }
}
