/*
 * Wraps the required install links object found under the JSON key android.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkChatInstallLinks(
    @Json(name = "android") val androidLinks: NetworkAppInstallLinks
)
