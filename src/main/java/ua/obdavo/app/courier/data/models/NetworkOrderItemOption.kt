/*
 * One chosen option of an ordered item, with all fields required; NetworkOrder.toOrder maps it
 * into OrderItemOption.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkOrderItemOption(
    @param:Json(name = "id") val id: Long,
    @param:Json(name = "amount") val amount: Int,
    @param:Json(name = "item_option") val itemOption: NetworkItemOption,
)
