/*
 * Narrows a stream of order lists to the order with this id, emitting null for each list that
 * lacks it, without skipping repeats.
 */
package app.courier.order.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.domain.models.Order

class GetOrderFlowUseCase(
    private val flow: Flow<List<Order>>,
    private val orderId: Long
) : Flow<Order?> {
    override suspend fun collect(collector: FlowCollector<Order?>) {
        flow.collect { orders ->
            collector.emit(orders.find { it.id == orderId })
        }
    }
}
