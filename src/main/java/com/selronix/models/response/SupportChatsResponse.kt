package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class SupportChatsResponse(
    @Json(name = "client")
    val client: ChatBotLinksResponse? = null,
    @Json(name = "courier")
    val courier: ChatBotLinksResponse? = null
)
