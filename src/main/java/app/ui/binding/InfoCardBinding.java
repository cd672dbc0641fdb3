package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public InfoCardBinding(ConstraintLayout rootView, View dividerView, TextView titleView, TextView subtitleView, TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
