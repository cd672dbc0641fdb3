package app.neworder.arrival

import app.notifications.formatTime
import ua.obdavo.app.courier.domain.models.Order

class TimeToArriveMapper {
    /** The time by which the courier is to be at the supplier ("HH:mm"). */
    fun map(order: Order): String = formatTime(order.pickUpOrderUntil).orEmpty()
}
