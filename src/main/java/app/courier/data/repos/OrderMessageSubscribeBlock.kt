/*
 * Turns each incoming network order into an Order and, based on its status and courier, emits at
 * most one order event and updates the repository's cached orders. Only the first matching case in
 * the when runs, so the order of the cases decides which one wins. Reloads of the active orders
 * are launched on the given scope and not awaited, so this call can return before they finish.
 */
package app.courier.data.repos

import app.courier.domain.repository.OrderRepository
import app.notifications.isAfter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.domain.models.Order

class OrderMessageSubscribeBlock(
    private val repository: OrderRepositoryImp,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(value: NetworkOrder) {
        val cachedOrder = value.toOrder()

        val status = Order.statusOf(cachedOrder.courierState)

        val cachedCourier = cachedOrder.courier
        // The courier ids are compared below, and when both sides are null they count as equal, so
        // that first case is skipped.
        val assignedCourier = repository.sessionCache.getCurrentStatus()

        when {
            // The order now belongs to another courier
            cachedCourier?.courierId != assignedCourier?.courierId &&
            status != Order.OrderStatus.WAITING_FOR_ACCEPTANCE -> {
                val existingOrder = repository.orders.value.find { it.id == cachedOrder.id }

                // The event and removal happen only if the order is already held and isAfter holds
                // for the incoming update time against the stored one. The reload below runs
                // either way.
                if (existingOrder != null && isAfter(cachedOrder.updatedAt, existingOrder.updatedAt)) {
                    repository.emitOrderEvent(OrderRepository.OrderEvent.ReassignedOrder(cachedOrder))
                    repository.removeOrder(cachedOrder.id)
                }

                scope.launch {
                    repository.getActiveOrders()
                }
            }

            // This case must come before the next one. A waiting order with no courier closes the
            // new-order offer, while a waiting order that has a courier is announced as new.
            cachedOrder.courier == null && status == Order.OrderStatus.WAITING_FOR_ACCEPTANCE -> {
                repository.emitOrderEvent(
                    OrderRepository.OrderEvent.CloseNewOrder(cachedOrder)
                )

                repository.removeOrder(cachedOrder.id)
            }

            status == Order.OrderStatus.WAITING_FOR_ACCEPTANCE -> {
                repository.emitOrderEvent(
                    OrderRepository.OrderEvent.NewOrder(cachedOrder)
                )

                repository.updateCachedOrder(cachedOrder)
            }

            status == Order.OrderStatus.ON_WAY_TO_SUPPLIER &&
            cachedOrder.isAssignedByLogistian -> {
                repository.emitOrderEvent(
                    OrderRepository.OrderEvent.AssignedByLogistician(cachedOrder)
                )

                repository.updateCachedOrder(cachedOrder)
            }

            status == Order.OrderStatus.DELIVERY_CONFIRMED -> {
                repository.emitOrderEvent(
                    OrderRepository.OrderEvent.CompletedOrder(cachedOrder)
                )
                repository.removeOrder(cachedOrder.id)
            }

            status == Order.OrderStatus.REJECTED-> {
                repository.emitOrderEvent(
                    OrderRepository.OrderEvent.RejectedByLogistician(cachedOrder)
                )

                repository.removeOrder(cachedOrder.id)

                scope.launch {
                    repository.getActiveOrders()
                }
            }

            else -> {
                // Statuses without an event of their own only replace the cached copy.
                repository.updateCachedOrder(cachedOrder)
            }
        }
    }
}
