/*
 * Binds a LinearLayout that carries an error title and an error message. bind finds the message
 * TextView first and then the title TextView, and throws NullPointerException naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

public final class IncludedContentBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final TextView messageText;

    public final TextView titleText;

    public IncludedContentBinding(LinearLayout rootView, LinearLayout contentLayout,
                                  TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedContentBinding bind(View rootView) {
        // The root also serves as contentLayout, so both fields refer to the same object; a
        // non-LinearLayout root fails this cast.
        LinearLayout contentLayout = (LinearLayout) rootView;

        // id records which lookup is in progress, so the exception below can name the missing
        // view.
        int id = R.id.tvErrorMessage;
        TextView messageText = rootView.findViewById(R.id.tvErrorMessage);
        if (messageText != null) {
            // Moving id forward before the title lookup makes a missing title report tvErrorTitle,
            // while a missing message leaves id at tvErrorMessage.
            id = R.id.tvErrorTitle;
            TextView titleText = rootView.findViewById(R.id.tvErrorTitle);
            if (titleText != null) {
                return new IncludedContentBinding((LinearLayout) rootView, contentLayout, messageText, titleText);
            }
        }

        // getResourceName turns the numeric id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
