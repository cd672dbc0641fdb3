/*
 * Adapts a flow of domain orders into home-screen items: each emitted list is mapped through the
 * view model's mapper, keeping order, then forwarded downstream.
 */
package ua.obdavo.app.courier.ui.home

import app.courier.core.base.HomeOrderUI as HomeOrderItem
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.domain.models.Order

class HomeOrderItemsCollector(
    private val downstream: FlowCollector<List<HomeOrderItem>>,
    private val model: HomeFragmentViewModel
) : FlowCollector<List<Order>> {

    override suspend fun emit(value: List<Order>) {
        val homeOrderItems = value.map { order ->
            model.homeOrderUIMapper.transform(order)
        }
        // An empty order list still emits an empty item list downstream.
        downstream.emit(homeOrderItems)
    }
}
