/*
 * Holds four JumpingFocusEditText inputs with a plain View root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.app.courier.ui.custom.JumpingFocusEditText;

public final class FourInputBinding implements ViewBinding {
    public final View rootView;
    public final JumpingFocusEditText firstInput;
    public final JumpingFocusEditText secondInput;
    public final JumpingFocusEditText thirdInput;
    public final JumpingFocusEditText fourthInput;

    /**
     * All four inputs share a type, so the fields match the first-to-fourth naming only if callers
     * pass them in that order.
     */
    public FourInputBinding(View rootView, JumpingFocusEditText firstInput, JumpingFocusEditText secondInput, JumpingFocusEditText thirdInput, JumpingFocusEditText fourthInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
