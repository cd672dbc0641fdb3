/*
 * Holds a FrameLayout root with a button container, primary and secondary buttons, and title and
 * subtitle texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayoutCompat buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Primary comes before secondary, and title before subtitle. Both pairs share a type, so only
     * the argument position tells them apart.
     */
    public DialogButtonsBinding(FrameLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayoutCompat buttonContainer, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
