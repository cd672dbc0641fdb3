/*
 * Opens each day balance the view model emits, always passing true to openDayBalance.
 */
package app.courier.di.dayHistory

class DayBalanceCollector(
    private val fragment: WeekBalanceFragment
) {
    suspend fun collect() {
        fragment.viewModel().dayBalance
            .collect { fragment.openDayBalance(it, true) }
    }
}
