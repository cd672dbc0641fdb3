/*
 * Keeps the courier's active orders in an in-memory state flow and keeps that list in step with
 * the server. Each action method calls the API and maps the network order to the domain model. On
 * success it either writes the order into the list or removes it, raising an event. Events are
 * saved to a cache, which observeEvents exposes, and also passed to a notifier. Nothing listens to
 * the socket until setScope is called; the handlers it builds get this repository, so they can
 * reach the internal list and event methods.
 */
package app.courier.data.repos

import app.cable.client.socket.CourierSocket
import app.data.api.CourierApi
import app.cache.OrderEventsCache
import app.courier.notifications.EventListener
import auth.model.AuthRepository as SessionCache
import app.courier.domain.repository.OrderRepository
import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.domain.models.Order

class OrderRepositoryImp(private val api: CourierApi,
                         private val orderSocket: CourierSocket<NetworkOrder>,
                         internal val sessionCache: SessionCache,
                         private val orderEventsCache: OrderEventsCache,
                         private val orderEventNotifier: EventListener
) : OrderRepository {

    /**
     * Starts empty until getActiveOrders or a successful action fills it. Every write assigns a
     * new list rather than mutating the current one, so collectors see a fresh value each time.
     */
    internal val orders = MutableStateFlow<List<Order>>(emptyList())

    /**
     * Failures pass through unchanged and only a success touches the list. For example, a
     * successful pickUpOrder returning order 7 replaces the entry with id 7, or appends it if none
     * exists.
     */
    private fun <T : Any> mapOrderResult(
        result: ApiResult<NetworkOrder, T>
    ): ApiResult<Order, T> {
        val mapped: ApiResult<Order, T> = when (result) {
            is ApiSuccess -> ApiSuccess(result.value.toOrder())
            is ApiFailure -> result
        }
        if (mapped is ApiSuccess) {
            updateCachedOrder(mapped.value)
        }
        return mapped
    }

    override suspend fun pickUpOrder(orderId: Long): ApiResult<Order, ApiError> {
        val result = api.pickUpOrder(orderId)
        return mapOrderResult(result)
    }

    override suspend fun arrivedToUser(orderId: Long,
                                       lat: Double?,
                                       lng: Double?): ApiResult<Order, ApiError> {
        // Coordinates are sent as strings, and a null lat or lng is passed on as null.
        val apiResult = api.markArrivedToCustomer(orderId, lat?.toString(), lng?.toString())
        return mapOrderResult(apiResult)
    }

    override suspend fun arrivedSupplier(orderId: Long,
                                         lat: Double?,
                                         lng: Double?): ApiResult<Order, ApiError> {
        val result = api.markArrivedToSupplier(orderId, lat?.toString(), lng?.toString())
        return mapOrderResult(result)
    }

    override suspend fun acceptOrder(orderId: Long): ApiResult<Order, ApiError> {
        val result = api.acceptOrder(orderId)
        return mapOrderResult(result)
    }

    override suspend fun rejectOrder(orderId: Long): ApiResult<Order, ApiError> {
        // Maps inline instead of through mapOrderResult, so the rejected order is never written
        // into the list before it is removed.
        val result: ApiResult<Order, ApiError> = when (val apiResult = api.rejectOrder(orderId)) {
            is ApiSuccess -> ApiSuccess(apiResult.value.toOrder())
            is ApiFailure -> apiResult
        }
        if (result !is ApiSuccess) {
            return result
        }

        val order = result.value
        // The event is raised before removal, so the order is still in the list while the event is
        // saved and the notifier runs.
        emitOrderEvent(OrderRepository.OrderEvent.CloseNewOrder(order))
        removeOrder(order.id)

        return result
    }

    override suspend fun getActiveOrders(): ApiResult<List<Order>, ApiError> {
        val result: ApiResult<List<Order>, ApiError> = when (val apiResult = api.getActiveOrders()) {
            is ApiSuccess -> ApiSuccess(apiResult.value.map { it.toOrder() })
            is ApiFailure -> apiResult
        }
        if (result !is ApiSuccess) {
            return result
        }

        val domainOrders = result.value
        // Only two cases raise events: waiting for acceptance gives NewOrder, and on the way to
        // the supplier with logistician assignment gives AssignedByLogistician. All other orders
        // are stored without an event. Each call raises the events again, so repeated fetches emit
        // them again for the same orders.
        domainOrders.forEach {
            val status = Order.statusOf(it.courierState)
            if (status == Order.OrderStatus.WAITING_FOR_ACCEPTANCE) {
                emitOrderEvent(OrderRepository.OrderEvent.NewOrder(it))
            } else if (status == Order.OrderStatus.ON_WAY_TO_SUPPLIER && it.isAssignedByLogistian) {
                emitOrderEvent(OrderRepository.OrderEvent.AssignedByLogistician(it))
            }
        }

        // Replaces the whole list, which drops any cached order the server no longer returns.
        orders.value = domainOrders
        return result
    }

    override fun observeEvents(): Flow<OrderRepository.OrderEvent> {
        return orderEventsCache.getEvents()
    }

    override suspend fun confirmDelivery(orderId: Long): ApiResult<Order, ApiError> {
        // Follows the same path as rejectOrder: a success emits CompletedOrder and then drops the
        // order from the list.
        val result: ApiResult<Order, ApiError> = when (val apiResult = api.confirmDelivery(orderId)) {
            is ApiSuccess -> ApiSuccess(apiResult.value.toOrder())
            is ApiFailure -> apiResult
        }
        if (result !is ApiSuccess) {
            return result
        }

        val order = result.value
        emitOrderEvent(OrderRepository.OrderEvent.CompletedOrder(order))
        removeOrder(order.id)

        return result
    }

    override fun observeActiveOrders(): StateFlow<List<Order>> = orders

    internal fun updateCachedOrder(order: Order) {
        val ordersList = orders.value.toMutableList()
        // When several entries share the id, every one of them is replaced. A new id is appended
        // at the end.
        if (ordersList.any { it.id == order.id }) {
            ordersList.forEachIndexed { index, it ->
                if (it.id == order.id) {
                    ordersList[index] = order
                }
            }
        } else {
            ordersList.add(order)
        }
        orders.value = ordersList
    }

    internal fun removeOrder(orderId: Long) {
        // Does nothing when no order has this id.
        orders.value = orders.value.filterNot { it.id == orderId }
    }

    override fun setScope(coroutineScope: CoroutineScope) {
        val stateBlock = OrderStateSubscribeBlock(this, coroutineScope)
        val stateErrorHandler = OrderStateErrorHandler()
        // After an error, the handler's result decides whether retryWhen resubscribes; attempt
        // counts from zero. Both collectors run in the given scope and stop when it is cancelled.
        // Calling setScope again starts a second pair of collectors.
        orderSocket.state
            .onEach { stateBlock(it) }
            .retryWhen { cause, attempt -> stateErrorHandler(this, cause, attempt) }
            .launchIn(coroutineScope)

        val messageBlock = OrderMessageSubscribeBlock(this, coroutineScope)
        val messageErrorHandler = OrderMessageErrorHandler()
        orderSocket.messages
            .onEach { messageBlock(it) }
            .retryWhen { cause, attempt -> messageErrorHandler(this, cause, attempt) }
            .launchIn(coroutineScope)
    }

    internal suspend fun emitOrderEvent(event: OrderRepository.OrderEvent) {
        // Saves before notifying, so the cache already holds the event when the listener runs.
        orderEventsCache.save(event)
        orderEventNotifier.onEvent(event)
    }

}
