/*
 * Gives the Home screen typed access to its views: the courier state button and loader, the ban
 * countdown, balance and bonus texts with two progress views, the orders list and the searching
 * status overlay. bind casts the root to FrameLayout and finds eighteen child views by id through
 * Views.require, wrapping the errorBanner view in an IncludedContentBinding. The constructor
 * stores the root twice, as rootView and as transitionRoot, so both fields name one object.
 * inflate creates the layout and sends the root to bind, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.app.courier.ui.home.OnlineOfflineButton;
import ua.obdavo.app.courier.ui.home.view.CirclesProgressView;
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView;
import ua.obdavo.courier_app.R;

// View binding of layout/fragment_home (the Home screen, CourierService).
public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Not a constructor parameter: the constructor sets it from rootView, so transition code works
     * on the whole root.
     */
    public final FrameLayout transitionRoot;
    public final LinearLayout llScrollableContent;
    /**
     * An IncludedContentBinding made by IncludedContentBinding.bind from the view with id
     * errorBanner, rather than that view itself.
     */
    public final IncludedContentBinding errorBanner;
    public final FrameLayout flCourierState;
    public final OnlineOfflineButton btnCourierState;
    public final ContentLoadingProgressBar courierStateLoader;
    public final TextView tvTemporaryBanCountdown;
    public final TextView tvBalance;
    public final ConstraintLayout clHomeBonusesContainer;
    public final TextView tvBonusInfo;
    public final TextView tvOrderCount;
    public final CirclesProgressView circles;
    public final RocketLinearProgressView rocketProgress;
    public final RecyclerView rvOrders;
    public final FrameLayout flSearchingStatusContainer;
    public final ProgressBar cpiSearchingProgress;
    /**
     * Holds an OnlineOfflineButton, like btnCourierState. Because the two share a type, their
     * constructor positions can be swapped without a compile error.
     */
    public final OnlineOfflineButton searchingAnimation;
    public final TextView searchingStatusText;
    public final ImageView ivSearchingStop;

    /**
     * Takes nineteen views, the root first; transitionRoot is derived from the root instead of
     * passed in. Several parameters share a type, TextView above all, so the argument order in
     * bind must match this list exactly.
     */
    public FragmentHomeBinding(FrameLayout rootView, LinearLayout llScrollableContent, IncludedContentBinding errorBanner,
            FrameLayout flCourierState, OnlineOfflineButton btnCourierState, ContentLoadingProgressBar courierStateLoader,
            TextView tvTemporaryBanCountdown, TextView tvBalance, ConstraintLayout clHomeBonusesContainer,
            TextView tvBonusInfo, TextView tvOrderCount, CirclesProgressView circles,
            RocketLinearProgressView rocketProgress, RecyclerView rvOrders, FrameLayout flSearchingStatusContainer,
            ProgressBar cpiSearchingProgress, OnlineOfflineButton searchingAnimation, TextView searchingStatusText,
            ImageView ivSearchingStop) {
        this.rootView = rootView;
        this.transitionRoot = rootView;
        this.llScrollableContent = llScrollableContent;
        this.errorBanner = errorBanner;
        this.flCourierState = flCourierState;
        this.btnCourierState = btnCourierState;
        this.courierStateLoader = courierStateLoader;
        this.tvTemporaryBanCountdown = tvTemporaryBanCountdown;
        this.tvBalance = tvBalance;
        this.clHomeBonusesContainer = clHomeBonusesContainer;
        this.tvBonusInfo = tvBonusInfo;
        this.tvOrderCount = tvOrderCount;
        this.circles = circles;
        this.rocketProgress = rocketProgress;
        this.rvOrders = rvOrders;
        this.flSearchingStatusContainer = flSearchingStatusContainer;
        this.cpiSearchingProgress = cpiSearchingProgress;
        this.searchingAnimation = searchingAnimation;
        this.searchingStatusText = searchingStatusText;
        this.ivSearchingStop = ivSearchingStop;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only lends layout parameters. When
        // attachToParent is true, the root is added by hand and the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Lookups run in constructor order. The type Views.require yields for each is taken from
        // the parameter it fills, so nothing at compile time ties an id to the class of the view
        // it names.
        return new FragmentHomeBinding(
                (FrameLayout) rootView,
                Views.require(rootView, R.id.llScrollableContent),
                IncludedContentBinding.bind(Views.require(rootView, R.id.errorBanner)),
                Views.require(rootView, R.id.flCourierState),
                Views.require(rootView, R.id.btnCourierState),
                Views.require(rootView, R.id.courierStateLoader),
                Views.require(rootView, R.id.tvTemporaryBanCountdown),
                Views.require(rootView, R.id.tvBalance),
                Views.require(rootView, R.id.clHomeBonusesContainer),
                Views.require(rootView, R.id.tvBonusInfo),
                Views.require(rootView, R.id.tvOrderCount),
                Views.require(rootView, R.id.circles),
                Views.require(rootView, R.id.rocketProgress),
                Views.require(rootView, R.id.rvOrders),
                Views.require(rootView, R.id.flSearchingStatusContainer),
                Views.require(rootView, R.id.cpiSearchingProgress),
                Views.require(rootView, R.id.searchingAnimation),
                Views.require(rootView, R.id.searchingStatusText),
                Views.require(rootView, R.id.ivSearchingStop));
    }
}
