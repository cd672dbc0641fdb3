/*
 * Exposes order events as a flow and lets callers save one event with a suspending call.
 */
package app.cache

import app.courier.domain.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

interface OrderEventsCache {

    fun getEvents(): Flow<OrderRepository.OrderEvent>
    suspend fun save(orderEvent: OrderRepository.OrderEvent)
}
