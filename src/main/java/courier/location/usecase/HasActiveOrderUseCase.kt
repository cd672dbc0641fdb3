/*
 * Reduces the repository's active-order list to whether it is non-empty, and passes any failure
 * through unchanged.
 */
package courier.location.usecase

import app.model.ApiResult
import ua.obdavo.app.courier.data.models.ApiError
import app.courier.domain.repository.OrderRepository

class HasActiveOrderUseCase(private val orderRepository: OrderRepository) {
    suspend fun hasActiveOrders(): ApiResult<Boolean, ApiError> {
        // An empty list gives ApiSuccess(false), not a failure.
        return when (val result = orderRepository.getActiveOrders()) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.value.isNotEmpty())
            is ApiResult.ApiFailure -> result
        }
    }
}
