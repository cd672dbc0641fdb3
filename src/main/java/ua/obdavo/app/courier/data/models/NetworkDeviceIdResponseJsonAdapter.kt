/*
 * Reads and writes NetworkDeviceIdResponse with Moshi: fromJson keeps only the device_id value and
 * skips every other key, and toJson writes that single key back.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class NetworkDeviceIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDeviceIdResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("device_id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceID")

    override fun fromJson(reader: JsonReader): NetworkDeviceIdResponse {
        reader.beginObject()
        var deviceId: String? = null
        // If device_id appears more than once, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // An explicit null throws at once; an absent key throws missingProperty when
                    // the object is built below.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceID", "device_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        return NetworkDeviceIdResponse(
                deviceId ?: throw Util.missingProperty("deviceID", "device_id", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkDeviceIdResponse?) {
        // Writes an object with exactly one name, device_id; a null value throws instead of
        // writing JSON null.
        val value_ = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDeviceIdResponse)"
}
