/*
 * Callback the Hilt fragment component implements to inject a DayBalanceFragment instance.
 */
package app.courier.di.dayBalance;

import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceFragment;

public interface DayBalanceFragmentInjector {
    void injectDayBalanceFragment(DayBalanceFragment dayBalanceFragment);
}
