/*
 * Holds optional user and courier sections, each null when its key is missing.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PolicyLinksResponse(
    @Json(name = "user")
    val user: UserResponse? = null,
    @Json(name = "courier")
    val courier: CourierResponse? = null
)
