/*
 * Converts StripeResponse to and from a JSON object with the single optional key publishable_key.
 * fromJson records in bit 0 of mask0 whether that key appeared, then builds the object through
 * Kotlin's defaults constructor, found by reflection on first use and cached. toJson writes the
 * key with whatever value the object holds.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

internal class StripeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publishable_key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "publishableKey"
    )

    @Volatile
    private var constructorRef: Constructor<StripeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StripeResponse)"

    override fun fromJson(reader: JsonReader): StripeResponse {
        var publishableKey: String? = null
        // With no publishable_key the mask stays -1 and the constructor applies the default; when
        // the key appears, 0xfffffffe clears bit 0, so the read value, possibly null, is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publishableKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StripeResponse> = constructorRef
            ?: StripeResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            publishableKey,
            mask0,
            null
        )
    }

    /**
     * A null object throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StripeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publishable_key")
        nullableStringAdapter.toJson(writer, value.publishableKey)
        writer.endObject()
    }
}
