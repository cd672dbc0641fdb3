/*
 * Holds one variation. Only currency is nullable with a default, so every other property,
 * including the units list, must be supplied to construct it.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkVariation(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "currency_code") val currency: String? = null,
    @Json(name = "price") val price: Double,
    @Json(name = "status") val status: String,
    @Json(name = "alcohol")  val alcohol: Boolean,
    @Json(name = "units") val units: List<NetworkVariationUnits>,
)
