/*
 * Reads and writes NetworkPolicyLinks as a JSON object with a single "courier" key, passing the
 * nested value to Moshi's NetworkCourierLinks adapter. Unknown keys are skipped. A missing or null
 * courier gives a null property. The public constructor is called directly, with no mask or
 * reflection.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPolicyLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPolicyLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("courier")
  private val courierAdapter: JsonAdapter<NetworkCourierLinks?> =
      moshi.adapter(NetworkCourierLinks::class.java, emptySet(), "courier")

  override fun fromJson(reader: JsonReader): NetworkPolicyLinks {
    var courier: NetworkCourierLinks? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "courier" appears more than once, the last value wins.
        0 -> courier = courierAdapter.fromJson(reader)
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
    return NetworkPolicyLinks(
        courier = courier
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write nullable values. courier is
   * written even when it is null.
   */
  override fun toJson(writer: JsonWriter, value: NetworkPolicyLinks?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courier")
    courierAdapter.toJson(writer, value.courier)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkPolicyLinks").append(')') }
}
