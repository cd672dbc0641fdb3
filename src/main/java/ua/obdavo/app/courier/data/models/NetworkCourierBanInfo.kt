/*
 * Holds a courier ban's end time and reason; both JSON keys are required when parsing.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
class NetworkCourierBanInfo(
    @Json(name = "finished_at") val until: Instant,
    @Json(name = "reason") val reason: String
)
