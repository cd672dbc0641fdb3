/*
 * Carries an optional terms-of-service string read from the terms_of_service JSON key.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkCourierLinks(
    @Json(name = "terms_of_service") val termsOfService: String?
)
