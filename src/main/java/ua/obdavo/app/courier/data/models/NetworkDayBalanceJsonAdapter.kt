/*
 * Reads and writes NetworkDayBalance as a JSON object with seven keys. Five adapters from the
 * Moshi instance cover the types; the Int adapter is shared by id and orders_count, and the Double
 * adapter by total_card and total. Reading fills locals, clears one mask bit for each key it sees
 * and builds the object through the cached defaults constructor. Writing emits all seven names in
 * declaration order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkDayBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDayBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total_card", "total_cash", "total", "currency_code", "date", "orders_count")
    /**
     * Boxed classes are used here because the matching properties are nullable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalCard")
    /**
     * total_cash is the only value that goes through a Float adapter, so it is read and written at
     * Float precision, unlike the two Double totals.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "totalCash")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * LocalDate handling comes from whatever adapter the Moshi instance supplies for that type.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    
    @Volatile private var constructorRef: Constructor<NetworkDayBalance>? = null

    override fun fromJson(reader: JsonReader): NetworkDayBalance {
        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask = -1
        var id: Int? = null
        var totalCard: Double? = null
        var totalCash: Float? = null
        var total: Double? = null
        var currency: String? = null
        var date: LocalDate? = null
        var ordersCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit i pairs with option index i, from 0xFFFFFFFE for id at bit 0 to 0xFFFFFFBF
                // for orders_count at bit 6. Unknown keys leave the mask unchanged.
                0 -> { id = integerAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { totalCard = doubleAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { totalCash = floatAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { total = doubleAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { currency = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { date = localDateAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { ordersCount = integerAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The parameter classes must follow the constructor order, including the boxed number
        // types, with the int mask and the marker type at the end.
        val constructor = constructorRef ?: NetworkDayBalance::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Double::class.javaObjectType, Float::class.javaObjectType, Double::class.javaObjectType, 
            String::class.java, LocalDate::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: JSON with only date and orders_count ends with a mask of -1 and 0xFFFFFFDF and
        // 0xFFFFFFBF, clearing bits 5 and 6, so the other five parameters take their defaults. The
        // final null fills the marker slot.
        return constructor.newInstance(id, totalCard, totalCash, total, currency, date, ordersCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkDayBalance?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); integerAdapter.toJson(writer, value.id)
        writer.name("total_card"); doubleAdapter.toJson(writer, value.totalCard)
        writer.name("total_cash"); floatAdapter.toJson(writer, value.totalCash)
        writer.name("total"); doubleAdapter.toJson(writer, value.total)
        writer.name("currency_code"); stringAdapter.toJson(writer, value.currency)
        writer.name("date"); localDateAdapter.toJson(writer, value.date)
        writer.name("orders_count"); integerAdapter.toJson(writer, value.ordersCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDayBalance)"
}
