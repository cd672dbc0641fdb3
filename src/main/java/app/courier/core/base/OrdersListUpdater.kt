/*
 * Replaces the order adapter's items with each emitted list and redraws the whole list.
 */
package app.courier.core.base

import kotlinx.coroutines.flow.FlowCollector
import app.courier.core.base.HomeOrderUI as HomeOrderUi

class OrdersListUpdater(private val fragment: CourierService) : FlowCollector<List<HomeOrderUi>?> {

    override suspend fun emit(value: List<HomeOrderUi>?) = with(fragment.orderAdapter) {
        items.clear()
        // A null list leaves the adapter empty rather than keeping the old items.
        value?.let(items::addAll)
        notifyDataSetChanged()
    }
}
