/*
 * Holds two AppCompatTextViews; the first is also the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextViewsBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView secondaryTextView;

    public TwoTextViewsBinding(AppCompatTextView rootView, AppCompatTextView secondaryTextView) {
        this.rootView = rootView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
