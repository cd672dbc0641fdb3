/*
 * Holds a FrameLayout root with a title TextView and a subtitle TextView; getRoot returns the
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextFrameBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The title precedes the subtitle; both share the TextView type.
   */
  public TwoTextFrameBinding(FrameLayout rootView, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
