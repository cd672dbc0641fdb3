package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardTextBinding implements u.e0.a {

  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView valueText;

  public CardTextBinding(ConstraintLayout rootView, TextView titleText,
      TextView valueText, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
