/*
 * Keeps the day-balance header list and toolbar title in step with the view model's balance flow,
 * rebuilding both on each non-null emission; collect suspends while that flow is being collected.
 */
package app.courier.di.dayBalance

import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceFragment
import ua.obdavo.courier_app.R

class DayBalanceTotalsCollector(
    private val fragment: DayBalanceFragment
) {

    suspend fun collect() {
        fragment.viewModel.balance.collect { dayBalance ->
            dayBalance ?: return@collect
            fragment.headerAdapter.submitList(
                listOf(
                    BalanceHistoryItem.Header(R.string.balance_history_day_title),
                    BalanceHistoryItem.DayTotal(dayBalance.total, dayBalance.date, dayBalance.ordersCount),
                    BalanceHistoryItem.Additional(dayBalance.totalCash, dayBalance.totalCard),
                    BalanceHistoryItem.Header(R.string.order_detail_pay_for_title)
                )
            )

            val str = DayBalanceFragment.DATE_FORMATTER.format(dayBalance.date)
            fragment.setToolbarTitle(str)
        }
    }
}
