/*
 * Carries an optional success flag that stays null when the response omits it.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkVerifyPhone(
    @Json(name = "success")
    val success: Boolean? = null)
