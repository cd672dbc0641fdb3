/*
 * Describes a delivery area read from JSON. Only currency has a default, and the coefficient and
 * wage are kept as strings rather than numbers.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkDeliveryArea(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "geography") val geography: NetworkGeo,
    @Json(name = "currency_code") val currency: String? = null,
    @Json(name = "current_coef") val coefficient: String,
    @Json(name = "current_wage") val wage: String
)
