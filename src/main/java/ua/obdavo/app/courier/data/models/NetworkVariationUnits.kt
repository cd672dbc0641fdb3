package ua.obdavo.app.courier.data.models

import app.courier.order.VariationUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkVariationUnits(@Json(name = "unit_type")
    val unit: String, @Json(name = "value")
    val value: Double) {

    /**
     * Copies both fields unchanged into the domain type.
     */
    fun toDomain() = VariationUnits(
        unit = unit,
        value = value
    )
}
