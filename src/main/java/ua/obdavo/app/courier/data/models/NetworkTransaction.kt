/*
 * Holds one transaction, with each property tied by @Json to a JSON key, and currency read from
 * currency_code; every property is nullable and defaults to null.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.LocalDate

/**
 * Tells Moshi to use NetworkTransactionJsonAdapter rather than reflection for this class.
 */
@JsonClass(generateAdapter = true)
class NetworkTransaction(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "form_of_payment") val formOfPayment: String? = null,
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "currency_code") val currency: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "shift_date") val shiftDate: LocalDate? = null,
    @Json(name = "created_at") val createdAt: Instant? = null,
    @Json(name = "order") val order: NetworkTransactionOrder? = null
)
