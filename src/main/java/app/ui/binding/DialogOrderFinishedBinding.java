/*
 * Gives typed access to the finished-order dialog's LinearLayout root and its two children.
 * inflate builds the layout and passes its root to bind, which finds the reward text and the done
 * button by id through Views.require. getRoot hands the root back.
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

// View binding of layout/dialog_order_finished (the reward for a completed order).
public final class DialogOrderFinishedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvReward;
    public final MaterialButton btnDone;

    public DialogOrderFinishedBinding(LinearLayout rootView, TextView tvReward, MaterialButton btnDone) {
        this.rootView = rootView;
        this.tvReward = tvReward;
        this.btnDone = btnDone;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogOrderFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the parent out of the inflation except for layout parameters. The view is
        // added afterwards only when attachToParent is true, and that then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_order_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOrderFinishedBinding bind(View rootView) {
        return new DialogOrderFinishedBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.tvReward),
                Views.require(rootView, R.id.btnDone));
    }
}
