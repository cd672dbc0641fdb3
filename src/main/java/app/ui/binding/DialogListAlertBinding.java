/*
 * Holds the views of the list alert dialog's layout. inflate creates the layout and hands its root
 * to bind, which casts the root to ConstraintLayout and finds the title, the message, the item
 * list, the don't-ask-again checkbox and the two action buttons by id through Views.require. The
 * root is kept twice, as rootView and as clContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import ua.obdavo.courier_app.R;

// View binding of layout/dialog_list_alert.
public final class DialogListAlertBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContent;
    public final TextView tvAlertTitle;
    public final TextView tvAlertMessage;
    public final RecyclerView rvItems;
    public final MaterialCheckBox cbDontAskAgain;
    public final MaterialButton btnAlertPositiveAction;
    public final MaterialButton btnAlertNegativeAction;

    public DialogListAlertBinding(ConstraintLayout rootView, TextView tvAlertTitle, TextView tvAlertMessage, RecyclerView rvItems, MaterialCheckBox cbDontAskAgain, MaterialButton btnAlertPositiveAction, MaterialButton btnAlertNegativeAction) {
        this.rootView = rootView;
        // clContent is not looked up by id: it is the same ConstraintLayout as the root.
        this.clContent = rootView;
        this.tvAlertTitle = tvAlertTitle;
        this.tvAlertMessage = tvAlertMessage;
        this.rvItems = rvItems;
        this.cbDontAskAgain = cbDontAskAgain;
        this.btnAlertPositiveAction = btnAlertPositiveAction;
        this.btnAlertNegativeAction = btnAlertNegativeAction;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogListAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list_alert, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // otherwise the view is returned unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogListAlertBinding bind(View rootView) {
        // The arguments follow the constructor's order (title, message, list, checkbox, positive,
        // negative); the two TextViews and the two buttons share a type, so swapping either pair
        // compiles but binds the wrong views.
        return new DialogListAlertBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.tvAlertTitle),
                Views.require(rootView, R.id.tvAlertMessage),
                Views.require(rootView, R.id.rvItems),
                Views.require(rootView, R.id.cbDontAskAgain),
                Views.require(rootView, R.id.btnAlertPositiveAction),
                Views.require(rootView, R.id.btnAlertNegativeAction));
    }
}
