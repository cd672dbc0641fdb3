/*
 * Holds a LinearLayout with a title TextView and a message TextView; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleMessageBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * The title comes before the message; both are TextView, so a swap would still compile.
   */
  public TitleMessageBinding(LinearLayout rootView, TextView titleText,
      TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
