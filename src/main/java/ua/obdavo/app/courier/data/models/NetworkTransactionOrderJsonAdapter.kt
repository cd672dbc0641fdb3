/*
 * Converts NetworkTransactionOrder to and from JSON for Moshi, in the same way as the transaction
 * adapter. fromJson reads id and ui_id in any order and records the keys it sees in a mask. It
 * then builds the object through the cached default-arguments constructor, and toJson writes both
 * keys.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkTransactionOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTransactionOrder>() {
    @Volatile
    private var constructorRef: Constructor<NetworkTransactionOrder>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "ui_id")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "uiId")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkTransactionOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkTransactionOrder {
        var id: Int? = null
        var uiId: String? = null
        // Only bits 0 and 1 matter here. For example, a body with just ui_id clears bit 1 and
        // leaves -3, so id keeps its default.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped name first, because selectName leaves the name
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffeu.toInt()
                }
                1 -> {
                    uiId = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffdu.toInt()
                }
            }
        }
        reader.endObject()
        // Looked up on the first decode and stored in constructorRef; the int and marker slots are
        // required by the default-arguments constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NetworkTransactionOrder> = this.constructorRef ?:
                NetworkTransactionOrder::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, uiId, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkTransactionOrder?) {
        // Throws on a null value; to write null, wrap the adapter with nullSafe().
        requireNotNull(value) {
            "value was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("ui_id")
        stringAdapter.toJson(writer, value.uiId)
        writer.endObject()
    }
}
