/*
 * Holds a LinearLayout row made of an ImageView and a TextView, stored as passed to the
 * constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView labelText;

  public IconTextRowBinding(LinearLayout rootView, ImageView iconImage,
      TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
