/*
 * Passes each paging data value from the view model's flow to the orders adapter in the order
 * emitted.
 */
package app.courier.di.dayBalance

import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceFragment

class PagingDataCollectorCoroutine(
    private val fragment: DayBalanceFragment
) {

    suspend fun collect() {
        fragment.viewModel.ordersPagingData.collect { pagingData ->
            fragment.ordersAdapter.submitData(pagingData)
        }
    }

}
