/*
 * Carries a message parsed by Moshi, with title, body and button text.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a required, non-null string.
 */
@JsonClass(generateAdapter = true)
class NetworkMessage(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "button") val button: String
)
