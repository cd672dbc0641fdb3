/*
 * Callback the Hilt fragment component implements to inject a WeekBalanceFragment instance.
 */
package app.courier.di.dayHistory;

public interface DayHistoryFragmentInjector {
    void injectDayHistoryFragment(WeekBalanceFragment dayHistoryFragment);
}
