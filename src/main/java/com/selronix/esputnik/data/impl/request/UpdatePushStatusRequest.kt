/*
 * Body of a push status update, holding three required strings serialized under their own names.
 */
package com.selronix.esputnik.data.impl.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushStatusRequest(
    @Json(name = "token")
    val token: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "time")
    val time: String
)
