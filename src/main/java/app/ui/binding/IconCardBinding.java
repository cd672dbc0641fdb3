/*
 * Keeps a ConstraintLayout root and its ImageView for callers, with the same constructor shape as
 * ImageCardBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;

    public IconCardBinding(ConstraintLayout rootView, ImageView iconView, TextView textView, TextView descriptionView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
