/*
 * Holds one day's totals as read from JSON: card and overall totals as Double, cash as Float, a
 * currency code, a LocalDate and an order count, all nullable with null defaults.
 */
package ua.obdavo.app.courier.data.models

import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkDayBalance(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "total_card") val totalCard: Double? = null,
    @Json(name = "total_cash") val totalCash: Float? = null,
    @Json(name = "total") val total: Double? = null,
    @Json(name = "currency_code") val currency: String? = null,
    @Json(name = "date") val date: LocalDate? = null,
    @Json(name = "orders_count") val ordersCount: Int? = null
)
