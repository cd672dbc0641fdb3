/*
 * Converts NetworkBanWarning to and from a JSON object holding a signature string and a nested
 * object under messages. Reading fills two nullable locals in any key order, skips unknown keys,
 * and only constructs the object once both were seen. The nested value goes through whatever
 * adapter Moshi supplies for NetworkMessage.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * NetworkBanWarning moshi adapter.
 */
class NetworkBanWarningJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBanWarning>() {
    /**
     * Index 0 is signature and 1 is messages, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "messages")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "signature")

    /**
     * The message property is read from the JSON key messages, so error reports carry both names.
     */
    private val nullableMessageAdapter: JsonAdapter<NetworkMessage> =
        moshi.adapter(NetworkMessage::class.java, emptySet<Annotation>(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkBanWarning)"

    override fun fromJson(reader: JsonReader): NetworkBanWarning {
        reader.beginObject()
        var signature: String? = null
        var message: NetworkMessage? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once; a repeated key keeps the last
                // value.
                0 -> signature = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signature", "signature", reader)
                1 -> message = nullableMessageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "messages", reader)
                else -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing signature is reported before a missing messages key.
        return NetworkBanWarning(
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            message ?: throw Util.missingProperty("message", "messages", reader)
        )
    }

    /**
     * A null value throws instead of writing null; writing keeps the key order signature then
     * messages.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkBanWarning?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        this.nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("messages")
        this.nullableMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
