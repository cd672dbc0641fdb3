/*
 * Holds a plain View root, a divider View and a SeekBar, all as passed to the constructor. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

public final class SliderBinding implements ViewBinding {

  public final View rootView;

  public final View dividerView;

  public final SeekBar seekBar;

  public SliderBinding(View rootView, View dividerView,
      SeekBar seekBar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.seekBar = seekBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
