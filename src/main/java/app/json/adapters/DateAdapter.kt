/*
 * Moshi adapter that maps java.util.Date to and from an ISO-8601 instant string by way of Instant.
 */
package app.json.adapters

import java.time.Instant
import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DateAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        // JSON null reads as null. Other non-string tokens throw IllegalStateException, and a
        // malformed string throws from Instant.parse.
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()?.let { Date.from(Instant.parse(it)) }
            JsonReader.Token.NULL -> reader.nextNull<Date>()
            else -> throw IllegalStateException("Unexpected item for LocalDate JSON Adapter")
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        // A null Date writes JSON null.
        writer.value(value?.toInstant()?.toString())
    }

}
