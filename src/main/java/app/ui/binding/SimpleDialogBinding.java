/*
 * Holds a FrameLayout dialog with a confirm button and a title text; getRoot returns the
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleDialogBinding implements ViewBinding {
    public final Button confirmButton;
    public final FrameLayout rootView;
    public final TextView titleView;

    public SimpleDialogBinding(FrameLayout rootView, Button confirmButton, ImageView iconView, TextView titleView, TextView messageView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
