/*
 * Holds a FrameLayout overlay with a circular progress indicator, an icon and a message text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingOverlayBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView iconView;
    public final TextView messageView;
    public final CircularProgressIndicator progressIndicator;

    /**
     * rootView and overlayContainer are both FrameLayout; getRoot returns the first argument.
     */
    public LoadingOverlayBinding(FrameLayout rootView, CircularProgressIndicator progressIndicator, FrameLayout overlayContainer, ImageView iconView, TextView messageView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
