/*
 * Moshi adapter that maps LocalDate to and from its ISO yyyy-MM-dd string form.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LocalDateAdapter : JsonAdapter<java.time.LocalDate>() {
    override fun fromJson(reader: JsonReader): java.time.LocalDate? {
        // JSON null reads as null. Other non-string tokens throw IllegalStateException, and a
        // malformed string throws from LocalDate.parse.
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()?.let { java.time.LocalDate.parse(it) }
            JsonReader.Token.NULL -> reader.nextNull<java.time.LocalDate>()
            else -> throw IllegalStateException("Unexpected item for LocalDate JSON Adapter")
        }
    }

    override fun toJson(writer: JsonWriter, value: java.time.LocalDate?) {
        // LocalDate.toString yields the format LocalDate.parse accepts. A null value writes JSON
        // null.
        writer.value(value?.toString())
    }
}
