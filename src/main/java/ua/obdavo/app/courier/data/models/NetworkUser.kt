/*
 * Holds a user's contact and location details, all nullable with null defaults; id is a Long, and
 * longitude and latitude are kept as strings.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkUser(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
)
