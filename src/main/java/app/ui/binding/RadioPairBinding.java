/*
 * Holds two MaterialRadioButtons; the first is also the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioPairBinding implements ViewBinding {
    public final MaterialRadioButton rootView;
    public final MaterialRadioButton secondRadioButton;

    public RadioPairBinding(MaterialRadioButton rootView, MaterialRadioButton secondRadioButton) {
        this.rootView = rootView;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
