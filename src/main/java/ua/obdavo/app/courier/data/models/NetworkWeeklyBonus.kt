/*
 * Describes a weekly bonus as a points count and an amount with its currency code, all required.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkWeeklyBonus(
    @Json(name = "points_quantity")
    val pointsQuantity: Long,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "currency_code")
    val currencyCode: String)
