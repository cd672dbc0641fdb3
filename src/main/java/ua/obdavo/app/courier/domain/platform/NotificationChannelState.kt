/*
 * Holds one notification channel's id and enabled flag, read from and written to JSON through
 * Moshi.
 */
package ua.obdavo.app.courier.domain.platform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationChannelState(
  @Json(name = "id") val id: String,
  @Json(name = "enabled") val enabled: Boolean
)
