/*
 * Converts NotificationChannelState to and from JSON objects with the keys "id" and "enabled",
 * handing each value to Moshi's String and Boolean adapters. fromJson fills nullable local slots
 * while it streams the names, then builds the object only once both slots are set.
 */
package ua.obdavo.app.courier.domain.platform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationChannelStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationChannelState>() {
  /**
   * The index order here drives selectName: "id" returns 0 and "enabled" returns 1, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): NotificationChannelState {
    var id: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a key fails at once, while an absent key fails only after the
        // loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins, because each read overwrites its slot.
    return NotificationChannelState(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationChannelState?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationChannelState)"
}
