/*
 * Exposes the repository's active-orders flow wrapped in ActiveOrdersFilterFlow, so each emitted
 * list is further narrowed by c.I0 before reaching collectors.
 */
package app.courier.ui.detail.usecases

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import ua.obdavo.app.courier.domain.models.Order

class GetActiveOrdersFlowUseCase(private val orderRepository: OrderRepository) {
  operator fun invoke(): Flow<List<Order>> {
    return ActiveOrdersFilterFlow(orderRepository.observeActiveOrders())
  }
}
