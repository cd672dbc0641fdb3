/*
 * Binds a layout whose root is a custom label view class holding a title TextView and an amount
 * TextView. bind casts the root and finds both text views by id beneath it, and getRoot returns
 * the label view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.app.courier.ui.welvetix.view.WelveTixLabelViewImpl;
import ua.obdavo.courier_app.R;

public final class WeeklyBonusLabelBinding implements ViewBinding {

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
  public View getRoot() {
    return rootView;
  }

  // layout/item_weekly_bonus_label: the label view is the root
  public static WeeklyBonusLabelBinding bind(View rootView) {
    // If the root is not an instance of the label view class, the cast throws ClassCastException
    // before either text lookup runs.
    return new WeeklyBonusLabelBinding((WelveTixLabelViewImpl) rootView,
        Views.require(rootView, R.id.title_text), Views.require(rootView, R.id.amount_text));
  }
}
