/*
 * Moshi adapter that turns a JSON object of name-to-URL pairs into a MultipleScaleImage and back.
 * Each key goes through MultipleScaleImage.Dimension, and an entry is kept only when that call
 * gives a value and the JSON value is a string.
 */
package app.json.adapters

import app.courier.order.MultipleScaleImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class RangeMapAdapter : JsonAdapter<MultipleScaleImage>() {

    override fun fromJson(reader: JsonReader): MultipleScaleImage? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                val entries = mutableListOf<MultipleScaleImage.Entry>()

                // Entries are added in the object's key order.
                while (reader.hasNext()) {
                    val name = reader.nextName()

                    // non-string values are skipped
                    val url = if (reader.peek() == JsonReader.Token.STRING) {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        null
                    }

                    // A key that Dimension turns into null is dropped along with its URL. A
                    // non-string value is also dropped, so a pair whose value is 5 gives no entry.
                    val rangeEntry = MultipleScaleImage.Dimension(name)
                    if (rangeEntry != null && url != null) {
                        entries.add(MultipleScaleImage.Entry(rangeEntry, url))
                    }
                }

                reader.endObject()
                MultipleScaleImage(entries)
            }
            // JSON null reads as an empty image rather than null.
            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()
                MultipleScaleImage(emptyList())
            }
            else -> {
                // Arrays, strings, numbers and booleans are rejected here.
                throw IllegalArgumentException("Unknown type requested as MSI.")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: MultipleScaleImage?) {
        // A null value writes an empty object. Keys are written from each range's toString.
        writer.beginObject()
        value?.entries?.forEach { (range, url) ->
            writer.name(range.toString())
            writer.value(url)
        }
        writer.endObject()
    }

}
