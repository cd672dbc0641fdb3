/*
 * Wraps a FrameLayout root for a layout that also contains a FragmentContainerView. getRoot
 * returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameContainerBinding(FrameLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
