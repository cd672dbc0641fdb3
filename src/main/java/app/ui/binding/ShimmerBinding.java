/*
 * Holds a FrameLayout root containing a ShimmerFrameLayout and two TextViews; getRoot returns the
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The argument order differs from the field order: the shimmer layout comes last, after the two
   * text views.
   */
  public ShimmerBinding(FrameLayout rootView,
      TextView titleText, TextView subtitleText,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
