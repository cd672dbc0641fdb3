package ua.obdavo.app.courier.data.models

import app.courier.order.VariationUnits
import w.k.a.k_2
import w.k.a.p

@p(generateAdapter = true)
class NetworkVariationUnits(@k_2(name = "unit_type")
    val unit: String, @k_2(name = "value")
    val value: Double) {

    fun toDomain() = VariationUnits(
        unit = unit,
        value = value
    )
}
