/*
 * Models one order modifier read from JSON: annotations map each snake_case key to a property, and
 * only currency_code may be absent.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkOrderModifier(
    @Json(name = "id")
    val id: Long,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "currency_code")
    val currency: String? = null,
    @Json(name = "price")
    val price: Double,
    @Json(name = "modifier")
    val modifier: NetworkModifier
)
