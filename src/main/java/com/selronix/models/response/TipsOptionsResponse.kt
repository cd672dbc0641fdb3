/*
 * Tip settings read from JSON: min, max, an optional default list that falls back to empty, and an
 * enabled flag.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TipsOptionsResponse(
    @Json(name = "min") val min: Int,
    @Json(name = "max") val max: Int,
    @Json(name = "default_list") val defaultList: List<Int> = emptyList(),
    @Json(name = "enabled") val isTipsAvailable: Boolean
)
