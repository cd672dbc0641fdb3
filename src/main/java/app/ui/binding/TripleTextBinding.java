/*
 * Holds a LinearLayout with three TextViews, stored as title, subtitle and value; getRoot returns
 * the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * The three TextView arguments fill titleText, subtitleText and valueText strictly in that
   * order.
   */
  public TripleTextBinding(LinearLayout rootView, TextView titleText,
      TextView subtitleText, TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
