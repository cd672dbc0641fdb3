/*
 * One ordered line of an order as the server sends it. All six fields are required, and
 * NetworkOrderItemJsonAdapter reads and writes it.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkOrderItem(
    @param:Json(name = "id") val id: Long,
    @param:Json(name = "order_id") val orderId: Long,
    @param:Json(name = "variation") val variation: NetworkVariation,
    @param:Json(name = "amount") val amount: Int,
    @param:Json(name = "ordered_item_options") val orderedItemOptions: List<NetworkOrderItemOption>,
    @param:Json(name = "ordered_modifiers") val orderedModifiers: List<NetworkOrderModifier>,
)
