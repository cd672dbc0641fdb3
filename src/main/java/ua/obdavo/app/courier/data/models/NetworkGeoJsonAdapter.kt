/*
 * Converts JSON objects with type and coordinates keys to and from NetworkGeo. fromJson reads both
 * keys in any order and skips others, building the object only after the closing brace, so both
 * must be present and non-null. toJson always writes type, then coordinates.
 */
package ua.obdavo.app.courier.data.models

import w.g.c.w.l.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class NetworkGeoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkGeo>() {
    val options: JsonReader.Options = JsonReader.Options.of("type",
            "coordinates")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * One adapter covers the whole nested coordinates value, so neither method walks the inner
     * lists or arrays itself.
     */
    val nullableListOfNullableListOfDoubleArrayAdapter: JsonAdapter<List<List<DoubleArray>>> = moshi.adapter(h.Y2(List::class.java, h.Y2(List::class.java, DoubleArray::class.java)), emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): NetworkGeo {
        reader.beginObject()
        var type: String? = null
        var coordinates: List<List<DoubleArray>>? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    coordinates = nullableListOfNullableListOfDoubleArrayAdapter.fromJson(reader)
                    // A JSON null for coordinates is rejected just as for type, while an empty
                    // array is accepted as an empty list.
                    if (coordinates == null) {
                        throw Util.unexpectedNull("coordinates", "coordinates", reader)
                    }
                }
            }
        }
        reader.endObject()
        return NetworkGeo(
               type ?: throw Util.missingProperty("type", "type", reader),
                coordinates
                        ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkGeo?) {
        // value must be non-null; both keys are written every time.
        val value_ = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        nullableListOfNullableListOfDoubleArrayAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(NetworkGeo)"
}
