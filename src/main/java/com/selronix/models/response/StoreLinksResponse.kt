package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class StoreLinksResponse(
    @Json(name = "viber")
    val viber: String? = null,
    @Json(name = "telegram")
    val telegram: String? = null,
    @Json(name = "whatsapp")
    val whatsapp: String? = null
)
