/*
 * Holds a LinearLayout row with a title TextView and a value TextView; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Both text arguments are TextView, so the title must come before the value.
   */
  public TextPairRowBinding(LinearLayout rootView, TextView titleText,
      TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
