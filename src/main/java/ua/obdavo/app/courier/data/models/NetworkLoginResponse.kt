/*
 * Holds a login reply parsed by Moshi: a uid, a token and the courier record.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires all three fields.
 */
@JsonClass(generateAdapter = true)
class NetworkLoginResponse(
    @Json(name = "uid") val uid: String,
    @Json(name = "token") val token: String,
    @Json(name = "courier") val courier: NetworkCourier
)
