/*
 * Rejects an order through the repository. Only if that succeeds does it fetch the active orders
 * and the courier again, ignoring their results. The rejection result is returned either way.
 */
package app.neworder.usecase

import app.courier.domain.repository.OrderRepository
import app.courier.domain.repository.ShiftRepository
import app.model.ApiResult
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order

class RejectOrderUseCase(val orderRepository: OrderRepository, val courierRepository: ShiftRepository) {
    suspend operator fun invoke(orderId: Long): ApiResult<Order, ApiError> = orderRepository.rejectOrder(orderId).onSuccess {
        refreshCache()
    }

    suspend fun refreshCache() {
        orderRepository.getActiveOrders()
        courierRepository.getCourier(true)
    }
}
