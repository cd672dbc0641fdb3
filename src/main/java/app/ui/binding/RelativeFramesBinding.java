/*
 * Holds a RelativeLayout root with three FrameLayouts and a title TextView. The constructor takes
 * nine arguments in a fixed order that mixes stored and unstored views, and it keeps five of them.
 * firstFrame, secondFrame and thirdFrame share a type, so a swapped call still compiles but binds
 * the wrong frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RelativeFramesBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final TextView titleText;

  // extraText, extraLayout, toolbarBinding and extraTextView are accepted but not kept
  public RelativeFramesBinding(RelativeLayout rootView, FrameLayout firstFrame,
      AppCompatTextView extraText, FrameLayout secondFrame,
      FrameLayout thirdFrame, RelativeLayout extraLayout,
      EmptyStateBinding toolbarBinding, TextView titleText,
      TextView extraTextView) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
