/*
 * Reads and writes NetworkOrderItem as a JSON object using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance once for an adapter for each field type, and both
 * directions hand every value to those adapters. fromJson accepts keys in any order, collecting
 * them into nullable locals, and builds the item only after the object is closed. toJson always
 * writes the six keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import w.g.c.w.l.h

internal class NetworkOrderItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkOrderItem>() {
    /**
     * selectName returns the index of the matched name in this list, and that index chooses the
     * branch in fromJson's when. Reordering these names without renumbering the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "order_id",
            "variation",
            "amount",
            "ordered_item_options",
            "ordered_modifiers"
        )

    /**
     * Shared by id and order_id, which are both read and written as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val variationAdapter: JsonAdapter<NetworkVariation> = moshi.adapter(
        NetworkVariation::class.java,
        emptySet(),
        "variation"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "amount"
    )

    /**
     * Used for the ordered_item_options array. A JSON null there fails in fromJson rather than
     * producing an empty list.
     */
    private val orderedItemOptionsAdapter: JsonAdapter<List<NetworkOrderItemOption>> =
        moshi.adapter(
            h.Y2(
                List::class.java,
                NetworkOrderItemOption::class.java
            ),
            emptySet(),
            "orderedItemOptions"
        )

    /**
     * Used for the ordered_modifiers array, with the same null rule as the options list.
     */
    private val orderedModifiersAdapter: JsonAdapter<List<NetworkOrderModifier>> = moshi.adapter(
        h.Y2(
            List::class.java,
            NetworkOrderModifier::class.java
        ),
        emptySet(),
        "orderedModifiers"
    )

    override fun toString(): String = "GeneratedJsonAdapter(NetworkOrderItem)"

    /**
     * Two failures are kept distinct. A key present with value null throws unexpectedNull at once,
     * while a key that never appears throws missingProperty only after the whole object is read.
     * For example, "amount": null fails at that key, but omitting amount fails at construction. If
     * a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkOrderItem {
        reader.beginObject()
        var id: Long? = null
        var orderId: Long? = null
        var variation: NetworkVariation? = null
        var amount: Int? = null
        var orderedItemOptions: List<NetworkOrderItemOption>? = null
        var orderedModifiers: List<NetworkOrderModifier>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects a JSON null immediately, so a local stays null only when its
                // key was absent.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId",
                    "order_id",
                    reader
                )

                2 -> variation = variationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variation",
                    "variation",
                    reader
                )

                3 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount",
                    reader
                )

                4 -> orderedItemOptions = orderedItemOptionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderedItemOptions",
                        "ordered_item_options",
                        reader
                    )

                5 -> orderedModifiers = orderedModifiersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderedModifiers",
                        "ordered_modifiers",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are required. skipName consumes only the key, and without
                    // skipValue the next loop would start on the unknown value instead of the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so a field that appears late in the object is
        // never reported missing. The error names both the Kotlin property and the JSON key.
        return NetworkOrderItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            variation = variation ?: throw Util.missingProperty("variation", "variation", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            orderedItemOptions = orderedItemOptions
                ?: throw Util.missingProperty("orderedItemOptions", "ordered_item_options", reader),
            orderedModifiers = orderedModifiers
                ?: throw Util.missingProperty("orderedModifiers", "ordered_modifiers", reader)
        )
    }

    /**
     * A null value throws, so nullable use needs nullSafe. Every key is written on every call,
     * including empty lists, and always in this order whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value: NetworkOrderItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("order_id")
        longAdapter.toJson(writer, value.orderId)
        writer.name("variation")
        variationAdapter.toJson(writer, value.variation)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("ordered_item_options")
        orderedItemOptionsAdapter.toJson(writer, value.orderedItemOptions)
        writer.name("ordered_modifiers")
        orderedModifiersAdapter.toJson(writer, value.orderedModifiers)
        writer.endObject()
    }
}
