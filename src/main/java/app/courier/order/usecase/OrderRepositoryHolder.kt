package app.courier.order.usecase

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.obdavo.app.courier.domain.models.Order

/**
 * Same per-id lookup as GetOrderFlowUseCase, over the repository's active orders; repeated values
 * are not filtered out.
 */
class OrderRepositoryHolder(val orderRepository: OrderRepository) {
    // order details: the order among the active ones (getOrderFlowUseCase(orderId)), null once it is gone
    operator fun invoke(orderId: Long): Flow<Order?> =
        orderRepository.observeActiveOrders().map { orders -> orders.firstOrNull { it.id == orderId } }
}
