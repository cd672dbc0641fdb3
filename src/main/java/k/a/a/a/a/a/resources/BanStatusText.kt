package k.a.a.a.a.a.resources

import app.courier.core.base.HomeOrderUI
import app.notifications.StringSource
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.domain.models.Order.OrderStatus
import ua.obdavo.courier_app.R

class BanStatusText(
	private val resourceProvider: StringSource,
) {

	/** An active order as the home list shows it: its number, the step it is at and how far it has come. */
	fun transform(order: Order): HomeOrderUI {
		val status = Order.statusOf(order.courierState)
		val (title, step) = when (status) {
			OrderStatus.ON_WAY_TO_SUPPLIER -> R.string.home_order_on_way_to_supplier to 1
			OrderStatus.AT_SUPPLIER_ADDRESS -> R.string.home_order_at_supplier to 2
			// Pick-up and on-the-way share step 3 and the same title.
			OrderStatus.PICK_UP_ORDER, OrderStatus.ON_WAY_TO_USER -> R.string.home_order_on_way_to_user to 3
			OrderStatus.AT_USER_ADDRESS -> R.string.home_order_at_user to 4
			else -> R.string.home_order_waiting to 0
		}
		// Progress is the step out of four as a percent, using integer division: step 3 gives 75,
		// and other statuses give 0.
		return HomeOrderUI(order.id, order.orderId, resourceProvider.getString(title), step * 100 / 4)
	}
}
