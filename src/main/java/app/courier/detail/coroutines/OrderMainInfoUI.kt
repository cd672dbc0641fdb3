/*
 * Groups the section models; the delivery price and the take-cash section may be null.
 */
package app.courier.detail.coroutines

data class OrderMainInfoUI(
    val main: MainInfoSectionUI,
    val destination: DestinationSectionUI,
    val payment: PaymentSectionUI,
    val deliveryPrice: String?,
    val takeCash: TakeCashSectionUI?,
)
