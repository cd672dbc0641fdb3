/*
 * Passes on only CompletedOrder events from the upstream, dropping all others;
 * CompletedOrderIdsUseCase puts it ahead of CompletedOrderIdsFlow, whose cast needs this
 * filtering.
 */
package app.courier.ui.home.usecase

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredOrderEventsFlow(
	private val upstream: Flow<OrderRepository.OrderEvent>
) :	Flow<OrderRepository.OrderEvent> {

	override suspend fun collect(collector: FlowCollector<OrderRepository.OrderEvent>) {
		upstream.collect { event ->
			if (event is OrderRepository.OrderEvent.CompletedOrder) {
				collector.emit(event)
			}
		}
	}
}
