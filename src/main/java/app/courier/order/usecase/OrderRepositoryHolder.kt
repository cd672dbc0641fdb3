package app.courier.order.usecase

import app.courier.domain.repository.OrderRepository

class OrderRepositoryHolder(val orderRepository: OrderRepository)
