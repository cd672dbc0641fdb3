package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class CourierResponse(
        @Json(name = "terms_of_service") val termsOfService: String
)
