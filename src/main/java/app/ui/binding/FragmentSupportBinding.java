/*
 * Gives the support screen typed access to a description text and three MaterialButtons. bind
 * refuses a null root, casts it to LinearLayout and finds the four children by id through
 * Views.require. inflate creates the layout unattached, adds it to the parent when asked, and
 * passes the root to bind.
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

// View binding of layout/fragment_support: the support screen: how to reach support, a call button and the messenger bots.
public final class FragmentSupportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDescription;
    public final MaterialButton btnMakeCall;
    public final MaterialButton btnTelegramSupport;
    public final MaterialButton btnWhatsappSupport;

    /**
     * The three MaterialButton parameters sit side by side, so only their order in bind keeps each
     * field on its own view.
     */
    public FragmentSupportBinding(LinearLayout rootView, TextView tvDescription, MaterialButton btnMakeCall, MaterialButton btnTelegramSupport, MaterialButton btnWhatsappSupport) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.btnMakeCall = btnMakeCall;
        this.btnTelegramSupport = btnTelegramSupport;
        this.btnWhatsappSupport = btnWhatsappSupport;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSupportBinding bind(View rootView) {
        // Rejects null with a NullPointerException named rootView, before the cast and the lookups
        // run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentSupportBinding((LinearLayout) rootView, Views.require(rootView, R.id.tvDescription), Views.require(rootView, R.id.btnMakeCall), Views.require(rootView, R.id.btnTelegramSupport), Views.require(rootView, R.id.btnWhatsappSupport));
    }
}
