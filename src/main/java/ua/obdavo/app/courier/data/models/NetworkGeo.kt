/*
 * Geometry value: a type string plus coordinates nested as lists of lists of double arrays.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkGeo (
        @Json(name = "type")
        val type: String,
        @Json(name = "coordinates")
        val coordinates: List<List<DoubleArray>>
)
