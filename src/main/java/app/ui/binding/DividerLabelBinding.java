package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DividerLabelBinding implements u.e0.a {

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
  public View a() {
    return rootView;
  }
}
