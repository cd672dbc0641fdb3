/*
 * Holds an OrderRepository given at construction as a read-only property.
 */
package app.neworder.usecase

import app.courier.domain.repository.OrderRepository

class OrderRepositoryHolder(
    orderRepository: OrderRepository
) {
    val orderRepository = orderRepository
}
