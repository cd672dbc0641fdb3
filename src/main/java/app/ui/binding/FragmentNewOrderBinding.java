/*
 * Binds the new order offer layout under a FrameLayout root: a background image, a header, a
 * circular countdown indicator, two arrival texts, an items list, and reject and accept buttons.
 * bind casts the root and finds the eight children by id through Views.require, in the
 * constructor's order. inflate creates the layout and passes its root to bind, and getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.obdavo.app.courier.ui.home.OnlineOfflineButton;
import ua.obdavo.courier_app.R;

// View binding of layout/fragment_new_order (the new order offer: NewOrderDialog).
public final class FragmentNewOrderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivBackground;
    public final LinearLayout headerContainer;
    public final CircularProgressIndicator cpiAcceptCountdown;
    public final TextView tvArrivalTime;
    public final TextView tvArrivalDescription;
    public final RecyclerView rvItems;
    /**
     * The two buttons differ in type. Reject is a plain Button, while accept is an
     * OnlineOfflineButton, so code using the accept button's own methods goes through
     * btnAcceptOrder.
     */
    public final Button btnRejectOrder;
    public final OnlineOfflineButton btnAcceptOrder;

    /**
     * tvArrivalTime and tvArrivalDescription are adjacent TextView parameters, so only their order
     * tells them apart.
     */
    public FragmentNewOrderBinding(FrameLayout rootView, ImageView ivBackground, LinearLayout headerContainer,
            CircularProgressIndicator cpiAcceptCountdown, TextView tvArrivalTime, TextView tvArrivalDescription,
            RecyclerView rvItems, Button btnRejectOrder, OnlineOfflineButton btnAcceptOrder) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.headerContainer = headerContainer;
        this.cpiAcceptCountdown = cpiAcceptCountdown;
        this.tvArrivalTime = tvArrivalTime;
        this.tvArrivalDescription = tvArrivalDescription;
        this.rvItems = rvItems;
        this.btnRejectOrder = btnRejectOrder;
        this.btnAcceptOrder = btnAcceptOrder;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentNewOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. A true
        // attachToParent then adds it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewOrderBinding bind(View rootView) {
        return new FragmentNewOrderBinding((FrameLayout) rootView,
                Views.require(rootView, R.id.ivBackground),
                Views.require(rootView, R.id.headerContainer),
                Views.require(rootView, R.id.cpiAcceptCountdown),
                Views.require(rootView, R.id.tvArrivalTime),
                Views.require(rootView, R.id.tvArrivalDescription),
                Views.require(rootView, R.id.rvItems),
                Views.require(rootView, R.id.btnRejectOrder),
                Views.require(rootView, R.id.btnAcceptOrder));
    }
}
