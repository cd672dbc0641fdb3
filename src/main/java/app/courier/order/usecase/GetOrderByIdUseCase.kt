/*
 * Finds one order by id, checking the current snapshot of active orders before making a fresh
 * request for them; a failed request is returned unchanged.
 */
package app.courier.order.usecase

import app.courier.domain.repository.OrderRepository
import app.model.ApiResult
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order

class GetOrderByIdUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(orderId: Long): ApiResult<Order, ApiError> {
        // Пытаемся найти заказ в observeActiveOrders flow
        orderRepository.observeActiveOrders().value.find { it.id == orderId }?.let {
            return ApiResult.ApiSuccess(it)
        }
        // Если не найден, делаем запрос к API
        return when (val result = orderRepository.getActiveOrders()) {
            is ApiResult.ApiSuccess -> {
                runCatching {
                    // first throws when no order has this id, so an empty or non-matching list
                    // ends as ApiExceptionFailure, never as null.
                    ApiResult.ApiSuccess(result.value.first { it.id == orderId })
                }.getOrElse { ApiResult.ApiFailure.ApiExceptionFailure(it) }
            }
            is ApiResult.ApiFailure -> result
        }
    }
}
