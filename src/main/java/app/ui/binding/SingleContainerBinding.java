/*
 * Wraps a LinearLayout root around a text view; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SingleContainerBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
