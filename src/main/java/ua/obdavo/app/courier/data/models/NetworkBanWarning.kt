/*
 * Pairs a required signature string with a NetworkMessage read from the JSON key messages.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkBanWarning(
    @Json(name = "signature") val signature: String,
    @Json(name = "messages") val message: NetworkMessage
)
