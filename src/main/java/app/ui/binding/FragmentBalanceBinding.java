/*
 * Binds the balance screen's layout, whose CoordinatorLayout root holds a scroll container, a
 * money input, two buttons and two texts. bind finds six children by id through Views.require and
 * passes them to the constructor. The constructor fills the alias fields from the same arguments
 * rather than from separate lookups, so a change made through amountInput is seen through
 * balanceEt, because both name one object. inflate creates the layout and hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ua.obdavo.app.courier.utils.view.MoneyEditText;

import ua.obdavo.courier_app.R;

// View binding of layout/fragment_balance.
public final class FragmentBalanceBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final NestedScrollView nsvBalanceContainer;
    public final MoneyEditText balanceEt;
    public final MaterialButton editIv;
    public final MaterialButton saveBtn;
    // The balance screen's collectors name the same views as AmountInputBinding does (joined here):
    // amountInput = balanceEt, iconView = editIv, submitButton = saveBtn, coordinatorContainer = the root.
    public final MoneyEditText amountInput;
    public final MaterialButton iconView;
    public final MaterialButton submitButton;
    public final CoordinatorLayout coordinatorContainer;
    /**
     * titleView and descriptionView have no layout-named twin. bind fills them by position from
     * the ids balanceTotalTv and balanceLeftTv, in that order.
     */
    public final TextView titleView;
    public final TextView descriptionView;

    public FragmentBalanceBinding(CoordinatorLayout rootView, NestedScrollView nsvBalanceContainer, MoneyEditText balanceEt, MaterialButton editIv, MaterialButton saveBtn, TextView titleView, TextView descriptionView) {
        this.rootView = rootView;
        this.nsvBalanceContainer = nsvBalanceContainer;
        this.balanceEt = balanceEt;
        this.editIv = editIv;
        this.saveBtn = saveBtn;
        this.amountInput = balanceEt;
        this.iconView = editIv;
        this.submitButton = saveBtn;
        this.coordinatorContainer = rootView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value. When attachToParent is true, the root
        // is then added to the parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBalanceBinding bind(View rootView) {
        return new FragmentBalanceBinding(                (CoordinatorLayout) rootView,
                Views.require(rootView, R.id.nsvBalanceContainer),
                Views.require(rootView, R.id.balanceEt),
                Views.require(rootView, R.id.editIv),
                Views.require(rootView, R.id.saveBtn),
                Views.require(rootView, R.id.balanceTotalTv),
                Views.require(rootView, R.id.balanceLeftTv));
    }
}
