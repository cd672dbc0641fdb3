/*
 * Carries three required link strings read from the JSON keys viber, telegram and whatsapp.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkAppInstallLinks(
    @Json(name = "viber") val viberLink: String,
    @Json(name = "telegram") val telegramLink: String,
    @Json(name = "whatsapp") val whatsappLink: String
)
