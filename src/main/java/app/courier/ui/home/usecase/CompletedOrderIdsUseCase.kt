package app.courier.ui.home.usecase

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

/**
 * The filter wraps the source first, so the id mapping's cast only sees CompletedOrder events.
 */
class CompletedOrderIdsUseCase(
	private val orderRepository: OrderRepository
) {
	/** Ids of the orders the courier completes, as they complete. */
	operator fun invoke(): Flow<Long> = CompletedOrderIdsFlow(FilteredOrderEventsFlow(orderRepository.observeEvents()))

}
