/*
 * Holds optional viber, telegram and whatsapp values, each defaulting to null; as a data class it
 * compares by these three values.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCourierSupportChats(
    @Json(name = "viber") val viber: String? = null,
    @Json(name = "telegram") val telegram: String? = null,
    @Json(name = "whatsapp") val whatsapp: String? = null,
)
