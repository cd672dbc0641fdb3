/*
 * Defines the model for the required terms of service text, read from the JSON key
 * terms_of_service.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourierResponse(
        @Json(name = "terms_of_service") val termsOfService: String
)
