/*
 * Holds the nullable courier links read from the "courier" JSON key.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkPolicyLinks(
    @Json(name = "courier") val courier: NetworkCourierLinks?
)
