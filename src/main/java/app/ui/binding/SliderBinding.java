package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

public final class SliderBinding implements u.e0.a {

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
  public View a() {
    return rootView;
  }
}
