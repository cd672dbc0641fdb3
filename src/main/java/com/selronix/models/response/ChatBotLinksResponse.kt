/*
 * Defines the model for three optional link strings, read from the JSON keys viber, telegram and
 * whatsapp, each defaulting to null.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatBotLinksResponse(
        @Json(name = "viber") val viber: String? = null,
        @Json(name = "telegram") val telegram: String? = null,
        @Json(name = "whatsapp") val whatsapp: String? = null
)
