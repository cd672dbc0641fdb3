/*
 * Click handler on the home screen whose target is a CourierService that supplies the home view
 * model. Mode 0 builds WelveTixData from the current week balance's dates and order count plus the
 * current bonus rules. It launches EmitEventJob with an OpenBonusesDetails event for that data in
 * the view model scope. Mode 1 launches SearchStatusClickJob in the same scope, and other modes
 * throw NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import app.courier.order.WeekBalance;
import app.courier.core.base.BonusesNavigation;
import app.courier.core.base.CourierService;
import app.courier.core.base.EmitEventJob;
import app.courier.core.base.SearchStatusClickJob;

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel;
import ua.obdavo.app.courier.ui.welvetix.WelveTixData;

public final class WeeklyBonusClickListener
implements View.OnClickListener {
   // Selects which of the merged click actions runs.
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            CourierService courierService = (CourierService)this.target;
            HomeFragmentViewModel homeFragmentViewModel = courierService.getHomeFragmentViewModel();
            WeekBalance weekBalance = homeFragmentViewModel.getBonusesState().getValue();
            // With no week balance loaded yet, the click does nothing and no event is emitted.
            if (weekBalance == null) return;
            // Bonus rules are read at click time, right after the balance, so both reflect the
            // state when the button is pressed.
            WelveTixData welveTixData = new WelveTixData(weekBalance.getFromDate(), weekBalance.getToDate(), weekBalance.getOrdersCount(), homeFragmentViewModel.getBonusRules().getValue());
            BonusesNavigation.OpenBonusesDetails openDetails = new BonusesNavigation.OpenBonusesDetails(welveTixData);
            // The details event is passed to EmitEventJob in the view model scope; no navigation
            // happens in this listener.
            m.a.a.a.v0.m.n1.c.S0(androidx.lifecycle.ViewModelKt.getViewModelScope(homeFragmentViewModel), null, null, new EmitEventJob(homeFragmentViewModel, openDetails, null), 3, null);
            return;
         }
         case 1: {
            CourierService courierService = (CourierService)this.target;
            HomeFragmentViewModel homeFragmentViewModel = courierService.getHomeFragmentViewModel();
            m.a.a.a.v0.m.n1.c.S0(androidx.lifecycle.ViewModelKt.getViewModelScope(homeFragmentViewModel), null, null, new SearchStatusClickJob(homeFragmentViewModel, null), 3, null);
            return;
         }
      }
      throw null;
   }

   public WeeklyBonusClickListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
