/*
 * Builds the order screen's analytics events and passes them to the injected logger. The
 * screen-view event carries the mapper's payment-type label and the active order count as a
 * string. Call clicks carry the lowercase destination label.
 */
package app.courier.detail.coroutines

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.payment.PaymentMethodMapper as OrderToOrderTypeAnalyticsMapper
import ua.obdavo.app.courier.domain.models.Order

class OrderAnalytics(
    val analyticsLogger: AnalyticsLogger,
    val orderToOrderTypeAnalyticsMapper: OrderToOrderTypeAnalyticsMapper
) {

    enum class Destination {
        CLIENT,
        SUPPLIER
    }

    /**
     * Gives the label used as an event's "type" or "direction" value, e.g. SUPPLIER gives
     * "supplier". The exhaustive when needs a new branch for any constant added to Destination.
     */
    fun typeName(destination: Destination): String {
        return when (destination) {
            Destination.CLIENT -> "client"
            Destination.SUPPLIER -> "supplier"
        }
    }

    /**
     * The "type" value comes from the mapper using the order's isForBalance flag and payment type.
     * The count is sent as text, e.g. 3 becomes "3".
     */
    fun logViewOrderScreen(order: Order, activeOrdersCount: Int) {
        analyticsLogger.logEvent(
            AnalyticsEvent(
                "view_order_screen",
                mapOf(
                    "type" to orderToOrderTypeAnalyticsMapper.resolvePaymentMethod(order.isForBalance, order.paymentType),
                    "active_orders" to activeOrdersCount.toString(),
                )
            )
        )
    }

    fun logCallClick(destination: Destination) {
        analyticsLogger.logEvent(
            AnalyticsEvent(
                "click_call_order_screen",
                mapOf(
                    "type" to typeName(destination),
                )
            )
        )
    }
}
