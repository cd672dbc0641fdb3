/*
 * Maps TipsOptionsResponse to and from a JSON object with keys min, max, default_list and enabled,
 * and shares one Int adapter between both bounds. fromJson accepts keys in any order, skips
 * unknown ones and rejects explicit nulls. min, max and enabled must appear, while a missing
 * default_list leaves its mask bit set so the constructor applies the empty-list default. That
 * constructor is found by reflection on first use and cached. toJson writes all four keys in a
 * fixed order.
 */
package com.selronix.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import w.g.c.w.l.h

class TipsOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipsOptionsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "min", "max", "default_list", "enabled"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

    private val listAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(h.Y2(List::class.java, Int::class.javaObjectType), emptySet(), "defaultList")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTipsAvailable")

    @Volatile
    private var constructorRef: Constructor<TipsOptionsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TipsOptionsResponse)"

    override fun fromJson(reader: JsonReader): TipsOptionsResponse {
        var min: Int? = null
        var max: Int? = null
        var defaultList: List<Int>? = null
        var isTipsAvailable: Boolean? = null
        // Each cleared bit marks a parameter read from JSON for the default-arguments constructor
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once. min and max never touch the mask because they
                // have no default.
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> {
                    defaultList = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultList", "default_list", reader)
                    // Only parameter 2 has a default, so only bit 2 is cleared: a present
                    // default_list moves mask from -1 to -5.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> isTipsAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isTipsAvailable", "enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Argument types must match exactly: the four properties, then the int mask and the
        // marker.
        val constructor = constructorRef ?: TipsOptionsResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // When default_list is absent, defaultList is null and mask stays -1, so the constructor
        // substitutes emptyList(). Absent required keys throw here, after the whole object has
        // been read.
        return constructor.newInstance(
            min ?: throw Util.missingProperty("min", "min", reader),
            max ?: throw Util.missingProperty("max", "max", reader),
            defaultList,
            isTipsAvailable ?: throw Util.missingProperty("isTipsAvailable", "enabled", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TipsOptionsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("default_list")
        listAdapter.toJson(writer, value.defaultList)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isTipsAvailable)
        writer.endObject()
    }
}
