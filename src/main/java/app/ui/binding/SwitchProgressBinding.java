/*
 * Holds a FrameLayout with a SwitchMaterial and a circular progress indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchProgressBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CircularProgressIndicator progressIndicator;
    public final SwitchMaterial switchView;

    /**
     * The switch comes before the indicator, matching the field assignments; the two have
     * different types, so a swap does not compile.
     */
    public SwitchProgressBinding(FrameLayout rootView, SwitchMaterial switchView, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
