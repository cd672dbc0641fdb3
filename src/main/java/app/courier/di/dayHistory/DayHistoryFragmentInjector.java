package app.courier.di.dayHistory;

public interface DayHistoryFragmentInjector {
    void inject(WeekBalanceFragment dayHistoryFragment);
}
