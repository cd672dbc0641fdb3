/*
 * Holds a FrameLayout root with three TextViews, stored in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsPanelBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * All three text arguments share the TextView type, so their order alone decides which field
   * each one lands in.
   */
  public StatsPanelBinding(FrameLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
