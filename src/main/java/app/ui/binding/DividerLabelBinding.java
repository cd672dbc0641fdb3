/*
 * Holds a LinearLayout root, a plain divider View and a label TextView, all supplied already
 * found. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DividerLabelBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final View dividerView;

  public final TextView labelText;

  public DividerLabelBinding(LinearLayout rootView, View dividerView,
      TextView labelText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
