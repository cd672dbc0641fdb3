/*
 * Wraps a FrameLayout root and keeps an IncludedContentBinding so its views can be reached through
 * includedContent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncludedContentBinding includedContent;

    public WrapperBinding(FrameLayout rootView, IncludedContentBinding includedContent, FrameLayout wrapper) {
        this.rootView = rootView;
        this.includedContent = includedContent;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
