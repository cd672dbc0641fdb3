/*
 * Converts ApiErrorMessage to and from a JSON object whose only known key is messages, holding a
 * string list. Reading walks every key, fills the list from the nested adapter and skips anything
 * else, then requires that the list was seen. Writing emits the single key.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import w.g.c.w.l.h

/**
 * ApiErrorMessage data class moshi adapter.
 */
class ApiErrorMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorMessage>() {
    /**
     * Index 0 here matches the single branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("messages"))

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            h.Y2(List::class.java, String::class.java),
            emptySet<Annotation>(),
            "messages"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorMessage)"

    override fun fromJson(reader: JsonReader): ApiErrorMessage {
        reader.beginObject()
        var messages: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null list throws at once; with a repeated key the last list wins.
                    messages = this.nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                }
                else -> {
                    // Unknown keys and their values are skipped so unrelated fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a messages key, including an empty object, throws a missing-property
        // error here.
        return ApiErrorMessage(
            messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    /**
     * A null value throws rather than writing null, so nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ApiErrorMessage?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        this.nullableListOfStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
