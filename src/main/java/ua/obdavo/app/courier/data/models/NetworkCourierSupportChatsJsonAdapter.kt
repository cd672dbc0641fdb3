/*
 * Reads and writes NetworkCourierSupportChats as a JSON object with viber, telegram and whatsapp
 * keys, all sharing one String adapter. Reading skips unknown keys, tracks the keys it finds in a
 * mask and calls the cached defaults constructor. Writing emits the three names in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCourierSupportChatsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCourierSupportChats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viber", "telegram", "whatsapp")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "viber")
    
    /**
     * Filled on the first fromJson call and reused after that.
     */
    @Volatile private var constructorRef: Constructor<NetworkCourierSupportChats>? = null

    override fun fromJson(reader: JsonReader): NetworkCourierSupportChats {
        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask = -1
        var viber: String? = null
        var telegram: String? = null
        var whatsapp: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bits 0 to 2 follow the option order. Example: JSON with only telegram leaves the
                // mask at 0xFFFFFFFD, so viber and whatsapp keep their defaults.
                0 -> { viber = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { telegram = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { whatsapp = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The three String slots, followed by the int mask and the marker, must match the
        // constructor's parameter order, or getDeclaredConstructor throws NoSuchMethodException.
        val constructor = constructorRef ?: NetworkCourierSupportChats::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return constructor.newInstance(viber, telegram, whatsapp, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkCourierSupportChats?) {
        // Null input throws instead of being written as JSON null; wrapping the adapter in
        // nullSafe() covers that case.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("viber"); stringAdapter.toJson(writer, value.viber)
        writer.name("telegram"); stringAdapter.toJson(writer, value.telegram)
        writer.name("whatsapp"); stringAdapter.toJson(writer, value.whatsapp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCourierSupportChats)"
}
