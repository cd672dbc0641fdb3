package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class ValueTextBinding implements u.e0.a {

  public final TextView rootView;

  public final TextView valueText;

  public ValueTextBinding(TextView rootView, TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
