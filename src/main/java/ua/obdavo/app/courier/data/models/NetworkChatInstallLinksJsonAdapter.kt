/*
 * Converts NetworkChatInstallLinks to and from a JSON object whose one known key, android, holds a
 * NetworkAppInstallLinks object. The nested object is read and written by the adapter Moshi
 * supplies for that type, so its own required-key rules apply inside this parse. Other keys are
 * skipped, and the object is built only after the whole JSON object is consumed.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * NetworkChatInstallLinks moshi adapter.
 */
class NetworkChatInstallLinksJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChatInstallLinks>() {
    /**
     * Index 0 matches the single android branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val nullableNetworkAppInstallLinksAdapter: JsonAdapter<NetworkAppInstallLinks> =
        moshi.adapter(NetworkAppInstallLinks::class.java, emptySet<Annotation>(), "androidLinks")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkChatInstallLinks)"

    override fun fromJson(reader: JsonReader): NetworkChatInstallLinks {
        reader.beginObject()
        var androidLinks: NetworkAppInstallLinks? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for android throws here; errors inside the nested object come from
                // the nested adapter.
                0 -> androidLinks = nullableNetworkAppInstallLinksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("androidLinks", "android", reader)
                else -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the android key throws a missing-property error.
        return NetworkChatInstallLinks(
            androidLinks ?: throw Util.missingProperty("androidLinks", "android", reader)
        )
    }

    /**
     * A null value throws; nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkChatInstallLinks?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        this.nullableNetworkAppInstallLinksAdapter.toJson(writer, value_.androidLinks)
        writer.endObject()
    }
}
