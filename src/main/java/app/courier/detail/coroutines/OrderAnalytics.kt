package app.courier.detail.coroutines

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.courier.analytics.mapper.order.OrderToOrderTypeAnalyticsMapper

class OrderAnalytics(
    val analyticsLogger: AnalyticsLogger,
    val orderToOrderTypeAnalyticsMapper: OrderToOrderTypeAnalyticsMapper
) {

    enum class Destination {
        CLIENT,
        SUPPLIER
    }

    fun typeName(destination: Destination): String {
        return when (destination) {
            Destination.CLIENT -> "client"
            Destination.SUPPLIER -> "supplier"
        }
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
