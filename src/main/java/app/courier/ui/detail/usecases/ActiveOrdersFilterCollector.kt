/*
 * Wraps a downstream collector so that each emitted list reaches it with only the orders that pass
 * c.I0; an empty result is still emitted.
 */
package app.courier.ui.detail.usecases

import kotlinx.coroutines.flow.FlowCollector
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.domain.models.Order

class ActiveOrdersFilterCollector(private val downstream: FlowCollector<List<Order>>) :
  FlowCollector<List<Order>> {
  override suspend fun emit(value: List<Order>) {
    downstream.emit(value.filter { c.I0(it) })
  }
}
