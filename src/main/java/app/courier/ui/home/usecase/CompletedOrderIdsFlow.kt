/*
 * Maps each upstream order event to its order's id, casting every event to CompletedOrder, so the
 * upstream must carry only completed-order events.
 */
package app.courier.ui.home.usecase

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompletedOrderIdsFlow(
	private val upstream: Flow<OrderRepository.OrderEvent>
) : Flow<Long> {

	override suspend fun collect(collector: FlowCollector<Long>) {
		upstream.collect { event ->
			collector.emit((event as OrderRepository.OrderEvent.CompletedOrder).order.id)
		}
	}
}
