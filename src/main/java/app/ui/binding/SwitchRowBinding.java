/*
 * Holds a LinearLayout row with a title TextView and a SwitchMaterial toggle; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView titleText;

  public final SwitchMaterial toggleSwitch;

  public SwitchRowBinding(LinearLayout rootView, TextView titleText,
      SwitchMaterial toggleSwitch) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
