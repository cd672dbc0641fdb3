/*
 * Holds the string source plus the pickup-time, delivery-time, payment, money and client-name
 * formatters; it has no methods of its own.
 */
package app.order.details.mapper

import app.notifications.StringSource

class OrderMainInfoMapper(
    val resources: StringSource,
    val pickupTimeFormatter: OrderPickUpTimeMapper,
    val deliveryTimeFormatter: TimeToDeliverMapper,
    val paymentMapper: OrderPaymentSectionMapper,
    val moneyFormatter: CurrencyAmountMapper,
    val userNameFormatter: ClientNameMapper
) {


}
