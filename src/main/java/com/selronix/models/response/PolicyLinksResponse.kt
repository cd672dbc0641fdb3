package com.selronix.models.response

import w.k.a.Json
import w.k.a.JsonClass

@JsonClass(generateAdapter = true)
class PolicyLinksResponse(
    @Json(name = "user")
    val user: UserResponse? = null,
    @Json(name = "courier")
    val courier: CourierResponse? = null
)
