/*
 * Converts between a JSON object and CourierResponse, whose one field maps to the key
 * terms_of_service. fromJson walks the keys through the options table, keeps the last string seen
 * and skips other keys, and builds the object only after endObject has consumed the closing brace;
 * toJson writes the same single key back.
 */
package com.selronix.models.response

import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

internal class CourierResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CourierResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("terms_of_service")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "termsOfService"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CourierResponse)"

    override fun fromJson(reader: JsonReader): CourierResponse {
        var termsOfService: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and if the key repeats, the last value
                // wins.
                0 -> termsOfService = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "termsOfService", "terms_of_service",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When terms_of_service never appeared, the variable is still null, so the
        // missing-property exception is thrown instead of building an object.
        return CourierResponse(
            termsOfService = termsOfService
                ?: throw Util.missingProperty(
                    "termsOfService",
                    "terms_of_service", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: CourierResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terms_of_service")
        stringAdapter.toJson(writer, value.termsOfService)
        writer.endObject()
    }
}
