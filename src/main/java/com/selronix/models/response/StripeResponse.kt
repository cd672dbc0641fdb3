package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class StripeResponse(
    @Json(name = "publishable_key")
    val publishableKey: String? = null
)
