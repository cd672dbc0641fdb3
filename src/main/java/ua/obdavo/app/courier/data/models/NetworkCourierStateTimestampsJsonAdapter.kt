/*
 * Reads and writes NetworkCourierStateTimestamps as a JSON object with five date keys, all handled
 * by one Date adapter obtained from the Moshi instance at construction. Reading stores each
 * recognised key in a local and records in a bit mask which keys appeared. It then builds the
 * object through the Kotlin defaults constructor, which is found by reflection and cached. Writing
 * emits all five names in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCourierStateTimestampsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCourierStateTimestamps>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted_by_courier_at", "arrived_to_supplier_at", "order_picked_up_at", "arrived_to_user_at", "delivery_confirmed_by_courier_at")
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "acceptedByCourierAt")
    
    /**
     * Cached on the first read. Two threads may both look it up and store it, which does no harm
     * because they find the same constructor.
     */
    @Volatile private var constructorRef: Constructor<NetworkCourierStateTimestamps>? = null

    override fun fromJson(reader: JsonReader): NetworkCourierStateTimestamps {
        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask = -1
        var acceptedByCourierAt: Date? = null
        var arrivedToSupplierAt: Date? = null
        var orderPickedUpAt: Date? = null
        var arrivedToUserAt: Date? = null
        var deliveryConfirmedByCourierAt: Date? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Option index i clears bit i: 0xFFFFFFFE clears bit 0, 0xFFFFFFFD clears bit 1,
                // and so on up to 0xFFFFFFEF for bit 4. An explicit JSON null still clears the
                // bit.
                0 -> { acceptedByCourierAt = dateAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { arrivedToSupplierAt = dateAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { orderPickedUpAt = dateAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { arrivedToUserAt = dateAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { deliveryConfirmedByCourierAt = dateAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The extra int parameter and the marker select the synthetic constructor, which applies
        // the declared default wherever the mask bit is still set.
        val constructor = constructorRef ?: NetworkCourierStateTimestamps::class.java.getDeclaredConstructor(
            Date::class.java, Date::class.java, Date::class.java, Date::class.java, Date::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: input with only order_picked_up_at gives a mask of -1 and 0xFFFFFFFB, with bit
        // 2 cleared, so only orderPickedUpAt comes from JSON.
        return constructor.newInstance(acceptedByCourierAt, arrivedToSupplierAt, orderPickedUpAt, arrivedToUserAt, deliveryConfirmedByCourierAt, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkCourierStateTimestamps?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accepted_by_courier_at"); dateAdapter.toJson(writer, value.acceptedByCourierAt)
        writer.name("arrived_to_supplier_at"); dateAdapter.toJson(writer, value.arrivedToSupplierAt)
        writer.name("order_picked_up_at"); dateAdapter.toJson(writer, value.orderPickedUpAt)
        writer.name("arrived_to_user_at"); dateAdapter.toJson(writer, value.arrivedToUserAt)
        writer.name("delivery_confirmed_by_courier_at"); dateAdapter.toJson(writer, value.deliveryConfirmedByCourierAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCourierStateTimestamps)"
}
