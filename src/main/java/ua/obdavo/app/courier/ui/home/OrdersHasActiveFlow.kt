/*
 * Maps each emitted order list to one Boolean, true when any order passes c.I0; an empty list
 * yields false.
 */
package ua.obdavo.app.courier.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.domain.models.Order

class OrdersHasActiveFlow(
    private val source: Flow<List<Order>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { orders ->
            collector.emit(orders.any { order -> c.I0(order) })
        }
    }
}
