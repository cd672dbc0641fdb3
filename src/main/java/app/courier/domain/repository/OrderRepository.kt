/*
 * Declares order handling: a StateFlow of active orders, a Flow of order events, and suspend calls
 * that each act on one order by id and return the updated Order or an ApiError. setScope hands the
 * implementation a CoroutineScope. The event kinds are nested sealed subclasses that all carry the
 * affected order.
 */
package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface OrderRepository {

    fun setScope(scope: CoroutineScope)

    fun observeActiveOrders(): StateFlow<List<Order>>

    fun observeEvents(): Flow<OrderEvent>

    /**
     * Each subclass overrides order, so the payload is part of the data class's equals, hashCode
     * and copy and can also be read from the base type.
     */
    sealed class OrderEvent(open val order: Order) {
        data class NewOrder(override val order: Order) : OrderEvent(order)
        data class CloseNewOrder(override val order: Order) : OrderEvent(order)
        data class ReassignedOrder(override val order: Order) : OrderEvent(order)
        data class AssignedByLogistician(override val order: Order) : OrderEvent(order)
        data class RejectedByLogistician(override val order: Order) : OrderEvent(order)
        data class CompletedOrder(override val order: Order) : OrderEvent(order)

    }

    // Methods
    suspend fun getActiveOrders(): ApiResult<List<Order>, ApiError>
    suspend fun acceptOrder(orderId: Long): ApiResult<Order, ApiError>
    suspend fun rejectOrder(orderId: Long): ApiResult<Order, ApiError>
    /**
     * The coordinates are nullable, so this call and arrivedToUser can be made with no position.
     */
    suspend fun arrivedSupplier(orderId: Long, lat: Double?, lng: Double?): ApiResult<Order, ApiError>
    suspend fun pickUpOrder(orderId: Long): ApiResult<Order, ApiError>
    suspend fun arrivedToUser(orderId: Long, lat: Double?, lng: Double?): ApiResult<Order, ApiError>
    suspend fun confirmDelivery(orderId: Long): ApiResult<Order, ApiError>
}
