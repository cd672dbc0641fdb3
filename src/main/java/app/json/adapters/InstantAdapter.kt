/*
 * Moshi adapter that maps Instant to and from its ISO-8601 string form.
 */
package app.json.adapters

import java.time.Instant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class InstantAdapter : JsonAdapter<Instant>() {
    override fun fromJson(reader: JsonReader): Instant? {
        // JSON null reads as null. Other non-string tokens throw IllegalStateException, and a
        // malformed string throws from Instant.parse.
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()?.let { Instant.parse(it) }
            JsonReader.Token.NULL -> reader.nextNull<Instant>()
            else -> throw IllegalStateException("Unexpected item for LocalDate JSON Adapter")
        }
    }

    override fun toJson(writer: JsonWriter, value: Instant?) {
        // Instant.toString yields the format Instant.parse accepts. A null value writes JSON null.
        writer.value(value?.toString())
    }
}
