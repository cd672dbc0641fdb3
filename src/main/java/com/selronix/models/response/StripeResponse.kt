/*
 * Holds one optional string from publishable_key, null when the key is missing.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StripeResponse(
    @Json(name = "publishable_key")
    val publishableKey: String? = null
)
