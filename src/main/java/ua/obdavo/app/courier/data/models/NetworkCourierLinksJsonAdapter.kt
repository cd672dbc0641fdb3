/*
 * Converts NetworkCourierLinks to and from a JSON object with a single terms_of_service key.
 * Reading matches each name against the prebuilt options table, hands the value to a String
 * adapter taken from Moshi and skips unknown keys. Writing names the one key and passes the value
 * to the same adapter.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCourierLinksJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCourierLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("terms_of_service")
    private val termsOfServiceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "termsOfService")

    override fun fromJson(reader: JsonReader): NetworkCourierLinks {
        reader.beginObject()
        var termsOfService: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins; a missing key
                // leaves null.
                0 -> termsOfService = termsOfServiceAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return NetworkCourierLinks(termsOfService = termsOfService)
    }

    override fun toJson(writer: JsonWriter, value: NetworkCourierLinks?) {
        // A null object is refused rather than written as JSON null; a nullSafe() wrapper handles
        // that case.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("terms_of_service")
        termsOfServiceAdapter.toJson(writer, value.termsOfService)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCourierLinks)"
}
