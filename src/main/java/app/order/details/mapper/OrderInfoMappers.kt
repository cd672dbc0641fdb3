package app.order.details.mapper

import app.notifications.StringSource

class OrderInfoMappers(
    private val resourceProvider: StringSource,
    private val timeToDeliverMapper: TimeToDeliverMapper,
    private val orderProductsItemsMapper: OrderProductsItemsMapper,
    private val orderMainInfoMapper: OrderMainInfoMapper,
    private val clientNameMapper: ClientNameMapper
) {


}
