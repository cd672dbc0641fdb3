/*
 * Holds a transaction's order reference; both fields are nullable and default to null.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkTransactionOrder(
    @Json(name ="id") val id: Int? = null,
    @Json(name="ui_id") val uiId: String? = null,
)
