/*
 * Converts SupportChatsResponse to and from a JSON object with "client" and "courier" keys,
 * reading and writing both through one shared ChatBotLinksResponse adapter. fromJson accepts the
 * keys in any order, skips unknown ones and records in a bit mask which keys appeared. It then
 * builds the object through a constructor that takes both values, that mask and a marker; the
 * constructor is found by reflection once and cached. toJson writes both keys in a fixed order and
 * throws on a null value.
 */
package com.selronix.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportChatsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportChatsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("client", "courier")

    private val chatBotLinksResponseAdapter: JsonAdapter<ChatBotLinksResponse> =
        moshi.adapter(ChatBotLinksResponse::class.java, emptySet(), "client")

    @Volatile
    private var constructorRef: Constructor<SupportChatsResponse>? = null

    override fun fromJson(reader: JsonReader): SupportChatsResponse {
        var clientChat: ChatBotLinksResponse? = null
        var courierChat: ChatBotLinksResponse? = null
        // Each cleared bit marks a parameter read from JSON for the default-arguments constructor
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientChat = chatBotLinksResponseAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which tells the constructor to use
                    // clientChat instead of its default, even when the JSON value was null.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    courierChat = chatBotLinksResponseAdapter.fromJson(reader)
                    // Bit 1 belongs to courier, so with both keys present the mask ends at -4.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a key outside options, so the name and its whole
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val constructor = constructorRef ?: SupportChatsResponse::class.java.getDeclaredConstructor(
            ChatBotLinksResponse::class.java,
            ChatBotLinksResponse::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The final null fills the marker parameter.
        return constructor.newInstance(clientChat, courierChat, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SupportChatsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        chatBotLinksResponseAdapter.toJson(writer, value.client)
        writer.name("courier")
        chatBotLinksResponseAdapter.toJson(writer, value.courier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupportChatsResponse)"
}
