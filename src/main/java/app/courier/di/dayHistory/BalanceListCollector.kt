/*
 * Keeps the balance list in step with the view model's totals, submitting an empty list whenever a
 * total is null.
 */
package app.courier.di.dayHistory

import m.a.a.a.v0.m.n1.c

class BalanceListCollector(
    private val fragment: WeekBalanceFragment
) {
    suspend fun collect() {
        c.n(
            fragment.viewModel().totals
        ).collect { total ->
            fragment.balanceAdapter.submitList(
                total?.additionalItems ?: emptyList(),
                null
            )
        }
    }
}
