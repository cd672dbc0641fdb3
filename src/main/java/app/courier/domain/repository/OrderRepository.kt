package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface OrderRepository {

    fun setScope(scope: CoroutineScope)

    fun observeActiveOrders(): StateFlow<List<Order>>

    fun observeEvents(): Flow<OrderEvent>

    sealed class OrderEvent(open val order: Order) {
        data class NewOrder(override val order: Order) : OrderEvent(order)
        data class CloseNewOrder(override val order: Order) : OrderEvent(order)
        data class ReassignedOrder(override val order: Order) : OrderEvent(order)
        data class AssignedByLogistician(override val order: Order) : OrderEvent(order)
        data class RejectedByLogistician(override val order: Order) : OrderEvent(order)
        data class CompletedOrder(override val order: Order) : OrderEvent(order)

    }

    // Methods
    suspend fun getActiveOrders(): a<List<Order>, ApiError>

    suspend fun getOrder(orderId: Long): a<Order, ApiError>

    suspend fun acceptOrder(orderId: Long, latitude: Double?, longitude: Double?): a<Order, ApiError>

    suspend fun rejectOrder(orderId: Long): a<Order, ApiError>

    suspend fun completeOrder(orderId: Long, latitude: Double?, longitude: Double?): a<Order, ApiError>

    suspend fun cancelOrder(orderId: Long): a<Order, ApiError>

    suspend fun reassignOrder(orderId: Long): a<Order, ApiError>

}
