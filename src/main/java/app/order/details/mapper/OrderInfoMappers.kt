/*
 * Bundles the string source with the time, product, main-info and client-name mappers, with no
 * logic of its own.
 */
package app.order.details.mapper

import app.notifications.StringSource

class OrderInfoMappers(
    val resources: StringSource,
    val dateFormatter: TimeToDeliverMapper,
    val productsMapper: OrderProductsItemsMapper,
    val mainInfoMapper: OrderMainInfoMapper,
    val userNameFormatter: ClientNameMapper
) {


}
