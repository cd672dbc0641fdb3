/*
 * Reads and writes NetworkSupportChats as a JSON object with a single "courier" key. Its nested
 * value goes through Moshi's NetworkCourierSupportChats adapter, and unknown keys are skipped. A
 * one-bit mask records whether "courier" appeared. The object is built through a cached reflective
 * constructor, so the data class default applies when the key is absent.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpreadOperator")
class NetworkSupportChatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSupportChats>() {
  private val options: JsonReader.Options = JsonReader.Options.of("courier")
  private val courierAdapter: JsonAdapter<NetworkCourierSupportChats?> =
      moshi.adapter(NetworkCourierSupportChats::class.java, emptySet(), "courier")

  @Volatile
  private var constructorRef: Constructor<NetworkSupportChats>? = null

  override fun fromJson(reader: JsonReader): NetworkSupportChats {
    var courier: NetworkCourierSupportChats? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          courier = courierAdapter.fromJson(reader)
          // Clearing bit 0 gives a mask of -2, which tells the constructor to use the decoded
          // value, even a null one, instead of the default.
          _mask0 = _mask0 and 0xFFFFFFFE.toInt()
        }
        -1 -> {
          /*
          * Unknown name, skip it.
          */
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the one property, then the int mask, then DEFAULT_CONSTRUCTOR_MARKER; it
    // must match the data class constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NetworkSupportChats> = constructorRef ?:
        NetworkSupportChats::class.java.getDeclaredConstructor(NetworkCourierSupportChats::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // With no "courier" key the mask stays -1 and the default is used; the null last argument
    // fills the marker slot.
    return localConstructor.newInstance(courier, _mask0, null)
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: NetworkSupportChats?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courier")
    courierAdapter.toJson(writer, value.courier)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkSupportChats").append(')') }
}
