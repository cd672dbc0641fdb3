package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleMessageBinding implements u.e0.a {

  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView messageText;

  public TitleMessageBinding(LinearLayout rootView, TextView titleText,
      TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
