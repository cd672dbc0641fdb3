/*
 * Loads an order by id and, if that succeeds, checks the courier's other active orders to choose
 * the kind of result. With no other active order passing the c.I0 filter it returns
 * SingleOrderData; otherwise it returns SharedSupplierOrderData.
 */
package app.neworder.usecase

import app.courier.domain.repository.OrderRepository
import app.courier.order.usecase.GetOrderByIdUseCase
import m.a.a.a.v0.m.n1.c
import app.model.ApiResult
import app.model.toApiResult
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order

class GetNewOrderDataUseCase(val getOrderByIdUseCase: GetOrderByIdUseCase, val orderRepository: OrderRepository) {

    sealed class NewOrderData(open val order: Order) {
        class SingleOrderData(order: Order) : NewOrderData(order) {

        }

        class SharedSupplierOrderData(order: Order, val supplierMatched: Boolean) : NewOrderData(
            order
        )

    }

    /**
     * A failed lookup passes through flatMap unchanged, and runCatching catches exceptions thrown
     * inside the block.
     */
    suspend operator fun invoke(orderId: Long): ApiResult<NewOrderData, ApiError> = getOrderByIdUseCase(orderId).flatMap { order ->
        runCatching {
            // Reads the active orders' current value once and leaves out the order being loaded.
            val allActiveOrders = orderRepository.observeActiveOrders().value.filter { c.I0(it) && it.id != orderId }
            if (allActiveOrders.isEmpty()) {
                // supplierMatched is true when any other order has the same supplier id, and also
                // when both suppliers are null.
                NewOrderData.SingleOrderData(order)
            } else NewOrderData.SharedSupplierOrderData(order, supplierMatched = allActiveOrders.any { it.supplier?.id == order.supplier?.id })
        }.toApiResult()
    }

}
