package app.neworder.arrival

import app.model.BalanceValue
import app.neworder.items.LocationItem
import app.neworder.items.PaymentItem
import ua.obdavo.app.courier.domain.models.Order
import w.m.a.h

class ArrivalTimeModel {
    /** The new order dialog's rows: where to pick the order up, and how it is paid. */
    fun map(order: Order): List<h> {
        // A missing or unparseable payment type becomes UNKNOWN, so it never counts as card.
        val paymentType = Order.PaymentType.parse(order.paymentType ?: "") ?: Order.PaymentType.UNKNOWN
        val payment = PaymentItem(
            amount = if (order.isForBalance) order.price!! else order.money(),
            paidByBalance = order.isForBalance,
            paidByCard = paymentType == Order.PaymentType.CARD,
            change = order.needChange() ?: BalanceValue.zero(order.currency),
        )
        // Without a supplier the location row is dropped; the payment row is always last.
        return listOfNotNull(order.supplier?.let(::LocationItem), payment)
    }
}
