/*
 * Holds the views of a checkable list under a FrameLayout root: a checkbox, a RecyclerView,
 * confirm and cancel buttons, and title and description texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descriptionView;
    public final RecyclerView itemsList;
    public final MaterialButton confirmButton;
    public final AppCompatTextView titleView;

    /**
     * confirmButton and cancelButton are neighbouring MaterialButtons, and titleView and
     * descriptionView are neighbouring AppCompatTextViews. Swapping either pair at a call site
     * would compile and wire the wrong view.
     */
    public CheckableListBinding(FrameLayout rootView, MaterialButton confirmButton, MaterialButton cancelButton, MaterialCheckBox checkBox, ConstraintLayout contentLayout, RecyclerView itemsList, AppCompatTextView titleView, AppCompatTextView descriptionView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout root, not contentLayout.
        return this.rootView;
    }
}
