/*
 * Delivers saved order events to getEvents subscribers, sending them at once in the foreground and
 * holding them while in the background. Held events go to an actor that keeps only the newest
 * event per order id. Whenever inBackground emits false, the actor emits everything it holds, in
 * list order, and empties its list.
 */
package app.cache

import app.courier.common.state.ExecutionModeListener
import app.courier.domain.repository.OrderRepository
import app.notifications.isAfter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OrderEventsCacheImpl(
    appCoroutineScope: CoroutineScope,
    private val backgroundManager: ExecutionModeListener
): OrderEventsCache {

    /**
     * With no replay, subscribers get only events emitted after they subscribe. The 10-slot extra
     * buffer lets emit return without suspending while collectors lag.
     */
    private val events = MutableSharedFlow<OrderRepository.OrderEvent>(
        replay = 0,
        extraBufferCapacity = 10
    )

    // Holds the newest event per order while in background and flushes them on ClearAction
    private val actions = appCoroutineScope.actor<OrderEventsAction> {

        // Only the actor coroutine touches this list, so it needs no locking.
        val cache = mutableListOf<OrderRepository.OrderEvent>()

        for (action in channel) {

            ensureActive()

            when (action) {
                is OrderEventsAction.SaveEvent -> {

                    // An event for an order that is already held replaces the held one only if its
                    // updatedAt is later, so an older or equal update is discarded.
                    val index = cache.indexOfFirst { it.order.id == action.orderEvent.order.id }

                    if (index == -1) {
                        cache.add(action.orderEvent)
                    } else {
                        val order = cache[index].order

                        if (isAfter(action.orderEvent.order.updatedAt, order.updatedAt)) {
                            // Removing and re-adding moves the replaced order to the end of the
                            // list, so the flush order follows the latest replacement.
                            cache.removeAt(index)
                            cache.add(action.orderEvent)
                        }
                    }
                }
                OrderEventsAction.ClearAction -> {
                    // emit can suspend once the buffer is full, and while it waits, later actions
                    // queue in the actor's channel.
                    cache.forEach { events.emit(it) }
                    cache.clear()
                }
            }
        }
    }

    init {

        appCoroutineScope.launch {
            // A ClearAction is sent for every false value collected.
            backgroundManager.inBackground.collect {
                if (!it) {
                    actions.send(OrderEventsAction.ClearAction)
                }
            }
        }
    }

    override fun getEvents(): Flow<OrderRepository.OrderEvent> = events

    override suspend fun save(orderEvent: OrderRepository.OrderEvent) {
        if (backgroundManager.isInBackground()) {
            actions.send(OrderEventsAction.SaveEvent(orderEvent))
        } else {
            events.emit(orderEvent)
        }
    }

    sealed class OrderEventsAction {

        data class SaveEvent(val orderEvent: OrderRepository.OrderEvent): OrderEventsAction()
        object ClearAction: OrderEventsAction()
    }
}
