/*
 * Converts between a JSON object with the keys id, amount and item_option and a
 * NetworkOrderItemOption, handing each value to an adapter taken from the Moshi instance at
 * construction. Reading gathers values into nullable locals in whatever key order arrives. The
 * object is built only after the closing brace, so an absent key fails with a missing-property
 * error and an explicit null fails at once with an unexpected-null error. Writing emits the three
 * keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkOrderItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOrderItemOption>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "item_option")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    private val itemOptionAdapter: JsonAdapter<NetworkItemOption> =
        moshi.adapter(NetworkItemOption::class.java, emptySet(), "itemOption")

    override fun fromJson(reader: JsonReader): NetworkOrderItemOption {
        var id: Long? = null
        var amount: Int? = null
        var itemOption: NetworkItemOption? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matched key's position in options (0 id, 1 amount, 2
            // item_option) or -1, so reordering options means renumbering these branches; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> amount = amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> itemOption = itemOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemOption", "item_option", reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkOrderItemOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            itemOption = itemOption ?: throw Util.missingProperty("itemOption", "item_option", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkOrderItemOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("item_option")
        itemOptionAdapter.toJson(writer, value.itemOption)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkOrderItemOption)"
}
