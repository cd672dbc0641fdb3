/*
 * Groups the analytics logger and the payment-method mapper so both can be injected as one
 * dependency.
 */
package app.courier.ui.dialogs.neworder.args

import app.analytics.AnalyticsLogger
import app.analytics.payment.PaymentMethodMapper
import javax.inject.Inject

class OrderAnalyticsHolder @Inject constructor(
    val analyticsLogger: AnalyticsLogger,
    val orderToOrderTypeAnalyticsMapper: PaymentMethodMapper
)
