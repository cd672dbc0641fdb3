/*
 * Groups a ConstraintLayout root with a title TextView and a value TextView. Callers build it by
 * passing views they have already found to the constructor, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView valueText;

  public CardTextBinding(ConstraintLayout rootView, TextView titleText,
      TextView valueText, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
