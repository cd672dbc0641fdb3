/*
 * Wraps a single-choice option row whose top view is a MaterialRadioButton, so rootView and
 * rbOption name one object. inflate makes the view and optionally attaches it to parent. bind then
 * null-checks the view and casts it once for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.obdavo.courier_app.R;

// View binding of layout/item_list_alert_single_choice_option: the radio button is the whole row.
public final class ItemListAlertSingleChoiceOptionBinding implements ViewBinding {
    public final MaterialRadioButton rootView;
    public final MaterialRadioButton rbOption;

    public ItemListAlertSingleChoiceOptionBinding(MaterialRadioButton rootView, MaterialRadioButton rbOption) {
        this.rootView = rootView;
        this.rbOption = rbOption;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemListAlertSingleChoiceOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_alert_single_choice_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListAlertSingleChoiceOptionBinding bind(View rootView) {
        // Checked explicitly because casting null in Java succeeds and would leave both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the layout root is any other view type; this one cast
        // serves both fields.
        MaterialRadioButton rbOption = (MaterialRadioButton) rootView;
        return new ItemListAlertSingleChoiceOptionBinding(rbOption, rbOption);
    }
}
