/*
 * Wraps a TimeToArriveMapper and turns an order into NewOrderViewModel.MappedFieldsUI by setting
 * timeToArrive from the mapper's result.
 */
package app.neworder.arrival

import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class ArrivalTimeHolder(
    timeToArriveMapper: TimeToArriveMapper
) {
    val timeToArriveMapper = timeToArriveMapper

    fun map(order: Order) = NewOrderViewModel.MappedFieldsUI(timeToArrive = timeToArriveMapper.map(order))
}
