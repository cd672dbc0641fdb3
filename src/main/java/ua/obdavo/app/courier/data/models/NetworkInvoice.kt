/*
 * Invoice data from the API, with JSON key names set by @Json and a Moshi adapter generated for
 * it.
 */
package ua.obdavo.app.courier.data.models

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * orderId, currency, paidAt and note default to null, and the adapter relies on those defaults
 * when their keys are absent.
 */
@JsonClass(generateAdapter = true)
class NetworkInvoice (
        @Json(name = "id")
        val id: Long,
        @Json(name = "orderId")
        val orderId: Long? = null,
        @Json(name = "currency_code")
        val currency: String? = null,
        @Json(name = "amount")
        val amount: Double,
        @Json(name = "type")
        val type: String,
        @Json(name = "status")
        val status: String,
        @Json(name = "paid_at")
        val paidAt: Date? = null,
        @Json(name = "created_at")
        val createdAt: Date,
        @Json(name = "form_of_payment")
        val formOfPayment: String,
        @Json(name = "note")
        val note: String? = null
) {
}
