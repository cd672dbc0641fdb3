/*
 * Contract for a receiver of order repository events.
 */
package app.courier.notifications

import app.courier.domain.repository.OrderRepository

interface EventListener {
    fun onEvent(ev: OrderRepository.OrderEvent)
}
