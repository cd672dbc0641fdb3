package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import ua.obdavo.app.courier.ui.welvetix.view.WelveTixLabelViewImpl;

public final class WeeklyBonusLabelBinding implements u.e0.a {

  public final WelveTixLabelViewImpl rootView;

  public final TextView titleText;

  public final TextView amountText;

  public WeeklyBonusLabelBinding(WelveTixLabelViewImpl rootView,
      TextView titleText, TextView amountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
