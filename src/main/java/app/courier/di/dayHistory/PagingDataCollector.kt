/*
 * Submits each paging data value from the view model to the history adapter.
 */
package app.courier.di.dayHistory

import m.a.a.a.v0.m.n1.c

class PagingDataCollector(
    private val fragment: WeekBalanceFragment
) {
    suspend fun collect() {
        c.K(
            fragment.viewModel().pagingData
        ) { fragment.historyAdapter!!.submitData(it) }
    }
}
