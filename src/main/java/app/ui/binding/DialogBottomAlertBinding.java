/*
 * Holds the views of the bottom alert dialog's layout. inflate creates the layout and hands its
 * root to bind, which casts the root to LinearLayout and finds the title, the message and the two
 * action buttons by id through Views.require. The root is kept twice, as rootView and as
 * llContent.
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

// View binding of layout/dialog_bottom_alert.
public final class DialogBottomAlertBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llContent;
    public final TextView tvAlertTitle;
    public final TextView tvAlertMessage;
    public final MaterialButton btnAlertPositiveAction;
    public final MaterialButton btnAlertNegativeAction;

    public DialogBottomAlertBinding(LinearLayout rootView, TextView tvAlertTitle, TextView tvAlertMessage, MaterialButton btnAlertPositiveAction, MaterialButton btnAlertNegativeAction) {
        this.rootView = rootView;
        // llContent is not looked up by id: it is the same LinearLayout as the root, so both
        // fields point at one view.
        this.llContent = rootView;
        this.tvAlertTitle = tvAlertTitle;
        this.tvAlertMessage = tvAlertMessage;
        this.btnAlertPositiveAction = btnAlertPositiveAction;
        this.btnAlertNegativeAction = btnAlertNegativeAction;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogBottomAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_alert, parent, false);
        // The parent is used only for layout params during inflation; when attachToParent is true
        // it must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBottomAlertBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws; the arguments follow the
        // constructor's order, and because title and message are both TextViews and the two
        // buttons both MaterialButtons, swapping a pair would still compile but bind the wrong
        // views.
        return new DialogBottomAlertBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.tvAlertTitle),
                Views.require(rootView, R.id.tvAlertMessage),
                Views.require(rootView, R.id.btnAlertPositiveAction),
                Views.require(rootView, R.id.btnAlertNegativeAction));
    }
}
