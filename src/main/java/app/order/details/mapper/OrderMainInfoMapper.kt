package app.order.details.mapper

import app.notifications.StringSource

class OrderMainInfoMapper(
    private val resourceProvider: StringSource,
    private val orderPickUpTimeMapper: OrderPickUpTimeMapper,
    private val timeToDeliverMapper: TimeToDeliverMapper,
    private val orderPaymentSectionUIMapper: OrderPaymentSectionMapper,
    private val currencyAmountMapper: CurrencyAmountMapper,
    private val clientNameMapper: ClientNameMapper
) {


}
