/*
 * A cold Flow: nothing runs until collect is called. Each collection collects the upstream and
 * routes every list through ActiveOrdersFilterCollector, so collectors only ever see filtered
 * lists.
 */
package app.courier.ui.detail.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.domain.models.Order

class ActiveOrdersFilterFlow(
  private val upStream: Flow<List<Order>>
): Flow<List<Order>> {
  override suspend fun collect(collector: FlowCollector<List<Order>>) {
    upStream.collect(
      ActiveOrdersFilterCollector(
        collector
      )
    )
  }
}
