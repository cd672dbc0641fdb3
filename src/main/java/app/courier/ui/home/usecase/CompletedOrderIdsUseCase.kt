package app.courier.ui.home.usecase

import app.courier.domain.repository.OrderRepository

class CompletedOrderIdsUseCase(
	private val orderRepository: OrderRepository
) {

}
