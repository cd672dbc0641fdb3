package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for device_id response from API
 */
@JsonClass(generateAdapter = true)
class NetworkDeviceIdResponse (
        @Json(name = "device_id")
        val deviceID: String
)
