/*
 * Reads and writes StoreLinksResponse as a JSON object with the optional string keys viber,
 * telegram and whatsapp, all handled by one nullable string adapter. fromJson clears one bit of
 * mask0 for each key found and skips unknown keys. After endObject it passes the mask to Kotlin's
 * defaults constructor, which it looks up by reflection once and caches in constructorRef.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

internal class StoreLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viber", "telegram", "whatsapp")

    /**
     * Nullable, so a JSON null for any of the three keys is accepted and stored rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "viber"
    )

    @Volatile
    private var constructorRef: Constructor<StoreLinksResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreLinksResponse)"

    override fun fromJson(reader: JsonReader): StoreLinksResponse {
        var viber: String? = null
        var telegram: String? = null
        var whatsapp: String? = null
        // Bit i stands for constructor parameter i: viber 0, telegram 1, whatsapp 2. Example: with
        // telegram and whatsapp present, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9, so
        // only viber takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    viber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    telegram = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    whatsapp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StoreLinksResponse> = constructorRef
            ?:
                StoreLinksResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter that sets the synthetic defaults
        // constructor apart from the public one.
        return localConstructor.newInstance(
            viber,
            telegram,
            whatsapp,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreLinksResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viber")
        nullableStringAdapter.toJson(writer, value.viber)
        writer.name("telegram")
        nullableStringAdapter.toJson(writer, value.telegram)
        writer.name("whatsapp")
        nullableStringAdapter.toJson(writer, value.whatsapp)
        writer.endObject()
    }
}
