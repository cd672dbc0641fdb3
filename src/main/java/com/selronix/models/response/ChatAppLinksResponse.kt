package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class ChatAppLinksResponse(
        @Json(name = "android") val storeLinks: StoreLinksResponse? = null
)
