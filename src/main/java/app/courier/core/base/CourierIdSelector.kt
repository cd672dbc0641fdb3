/*
 * Function object that maps a completed order event to the id of its order.
 */
package app.courier.core.base

import app.courier.domain.repository.OrderRepository.OrderEvent.CompletedOrder

object CourierIdSelector : Function1<CompletedOrder, Long> {

    override operator fun invoke(it: CompletedOrder): Long = it.order.id
}
