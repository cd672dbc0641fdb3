/*
 * Click handler for the new-order dialog: mode 0 accepts the order and mode 1 rejects it. Both
 * branches log an analytics event with the seconds spent on screen and whether a subsequent order
 * is shown. They then launch the accept or reject coroutine for the current order in the app
 * coroutine scope. The branches differ only in event name and coroutine, and other modes throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;

import java.util.Map;

import kotlin.Pair;

import app.analytics.AnalyticsEvent;
import app.courier.ui.dialogs.neworder.args.AcceptOrderCoroutine;
import app.courier.ui.dialogs.neworder.args.OrderAnalyticsHolder;
import app.courier.ui.dialogs.neworder.args.RejectOrderCoroutine;

import ua.obdavo.app.courier.domain.models.Order;
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog;
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel;

public final class NewOrderActionListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            NewOrderDialog newOrderDialog = (NewOrderDialog)this.target;
            NewOrderViewModel viewModel = newOrderDialog.getViewModel();
            Order order = viewModel.getCurrentOrder();
            // When no order is loaded, the click logs nothing and launches nothing.
            if (order == null) return;
            OrderAnalyticsHolder orderAnalyticsHolder = viewModel.getAnalytics();
            Instant instant = viewModel.getLastFetchedAt();
            // True only when the state is a SubsequentOrderState; the event carries it as "true"
            // or "false".
            boolean bl = viewModel.getState().getValue() instanceof NewOrderViewModel.ScreenState.SubsequentOrderState;
            // Seconds since the last fetch, taken from getSeconds. A fetch 90.7 s ago gives "90",
            // and a fetch time later than now gives a negative number.
            Map<String, String> map = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("time_on_screen", String.valueOf(Duration.between(instant, Clock.systemUTC().instant()).getSeconds())), new Pair<>("additional_oder", String.valueOf(bl))});
            orderAnalyticsHolder.getAnalyticsLogger().logEvent(new AnalyticsEvent("click_accept_new_order_screen", map));
            // The event is logged before the launch, so it is recorded whatever the coroutine
            // later does.
            m.a.a.a.v0.m.n1.c.S0(viewModel.getAppCoroutineScope(), null, null, new AcceptOrderCoroutine(viewModel, order, null), 3, null);
            return;
         }
         case 1: {
            NewOrderDialog newOrderDialog = (NewOrderDialog)this.target;
            NewOrderViewModel viewModel = newOrderDialog.getViewModel();
            Order order = viewModel.getCurrentOrder();
            if (order == null) return;
            OrderAnalyticsHolder orderAnalyticsHolder = viewModel.getAnalytics();
            Instant instant = viewModel.getLastFetchedAt();
            boolean bl = viewModel.getState().getValue() instanceof NewOrderViewModel.ScreenState.SubsequentOrderState;
            Map<String, String> map = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("time_on_screen", String.valueOf(Duration.between(instant, Clock.systemUTC().instant()).getSeconds())), new Pair<>("additional_oder", String.valueOf(bl))});
            // Same attributes as the accept branch, under the reject event name.
            orderAnalyticsHolder.getAnalyticsLogger().logEvent(new AnalyticsEvent("click_reject_new_order_screen", map));
            m.a.a.a.v0.m.n1.c.S0(viewModel.getAppCoroutineScope(), null, null, new RejectOrderCoroutine(viewModel, order, null), 3, null);
            return;
         }
      }
      throw null;
   }

   public NewOrderActionListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
