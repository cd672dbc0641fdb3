/*
 * Holds a parsed API error response and joins its non-blank messages into one space-separated
 * string, or returns null when none remain.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "errors") var errors: ApiErrorMessage,
    @Json(name = "statusCode") var statusCode: Int = 0
) {
    fun joinMessages(): String? {
        val messages = this.errors.messages.filter { it.isNotBlank() }
        return if (messages.isEmpty()) null else messages.joinToString(" ")
    }
}
