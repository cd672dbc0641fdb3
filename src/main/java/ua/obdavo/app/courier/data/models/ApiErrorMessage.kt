/*
 * Wraps the required list of error message strings nested inside an API error.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorMessage(
    @Json(name = "messages") var messages: List<String>
)
