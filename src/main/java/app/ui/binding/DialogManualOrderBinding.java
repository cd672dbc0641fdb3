/*
 * Holds typed references to the manual order dialog's views, so callers read them as fields
 * instead of looking them up by id. A caller either calls inflate, which creates the layout and
 * hands its root to bind, or passes an already inflated root straight to bind. bind casts the root
 * to LinearLayout and finds the seven child views by id through Views.require. It stores them with
 * the root, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ua.obdavo.courier_app.R;

// View binding of layout/dialog_manual_order (an order entered by hand: when, how paid, the change).
public final class DialogManualOrderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvManualOrderTime;
    public final TextView tvManualOrderPaymentType;
    public final TextView tvManualOrderPaymentAmount;
    public final View changeDivider;
    public final TextView tvOrderChangeTitle;
    public final TextView tvChangeAmount;
    public final MaterialButton btnOk;

    /**
     * Takes the views in the order bind supplies them. Five of them are TextViews, so a swapped
     * argument still compiles and binds the wrong view.
     */
    public DialogManualOrderBinding(LinearLayout rootView, TextView tvManualOrderTime, TextView tvManualOrderPaymentType,
            TextView tvManualOrderPaymentAmount, View changeDivider, TextView tvOrderChangeTitle, TextView tvChangeAmount,
            MaterialButton btnOk) {
        this.rootView = rootView;
        this.tvManualOrderTime = tvManualOrderTime;
        this.tvManualOrderPaymentType = tvManualOrderPaymentType;
        this.tvManualOrderPaymentAmount = tvManualOrderPaymentAmount;
        this.changeDivider = changeDivider;
        this.tvOrderChangeTitle = tvOrderChangeTitle;
        this.tvChangeAmount = tvChangeAmount;
        this.btnOk = btnOk;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogManualOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent only supply layout parameters, and the returned view is
        // the layout's own root. It is added by hand afterwards, so with attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_manual_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogManualOrderBinding bind(View rootView) {
        return new DialogManualOrderBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.tvManualOrderTime),
                Views.require(rootView, R.id.tvManualOrderPaymentType),
                Views.require(rootView, R.id.tvManualOrderPaymentAmount),
                Views.require(rootView, R.id.changeDivider),
                Views.require(rootView, R.id.tvOrderChangeTitle),
                Views.require(rootView, R.id.tvChangeAmount),
                Views.require(rootView, R.id.btnOk));
    }
}
