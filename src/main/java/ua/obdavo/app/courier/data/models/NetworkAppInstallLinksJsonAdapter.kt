/*
 * Converts NetworkAppInstallLinks to and from a JSON object with three string keys. Reading
 * collects each key into a nullable local, skips unknown keys, and only builds the object after
 * the whole object is consumed, so every key must be present and non-null. Writing emits the three
 * keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * NetworkAppInstallLinks moshi adapter.
 */
class NetworkAppInstallLinksJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAppInstallLinks>() {
    /**
     * Indexes 0, 1 and 2 match the viber, telegram and whatsapp branches below, so reordering
     * names means reordering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("viber", "telegram", "whatsapp")

    /**
     * One string adapter serves all three fields; the viberLink label only affects how the lookup
     * is described.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "viberLink")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAppInstallLinks)"

    override fun fromJson(reader: JsonReader): NetworkAppInstallLinks {
        reader.beginObject()
        var viberLink: String? = null
        var telegramLink: String? = null
        var whatsappLink: String? = null

        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately, naming both the property and the JSON key.
                0 -> viberLink = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viberLink", "viber", reader)
                1 -> telegramLink = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telegramLink", "telegram", reader)
                2 -> whatsappLink = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsappLink", "whatsapp", reader)
                else -> {
                    // Unknown keys are consumed so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run left to right, so with several keys absent the error names viber first.
        return NetworkAppInstallLinks(
            viberLink ?: throw Util.missingProperty("viberLink", "viber", reader),
            telegramLink ?: throw Util.missingProperty("telegramLink", "telegram", reader),
            whatsappLink ?: throw Util.missingProperty("whatsappLink", "whatsapp", reader)
        )
    }

    /**
     * A null value throws; nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkAppInstallLinks?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viber")
        this.nullableStringAdapter.toJson(writer, value_.viberLink)
        writer.name("telegram")
        this.nullableStringAdapter.toJson(writer, value_.telegramLink)
        writer.name("whatsapp")
        this.nullableStringAdapter.toJson(writer, value_.whatsappLink)
        writer.endObject()
    }
}
