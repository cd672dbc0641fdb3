/*
 * Converts NetworkTransaction to and from JSON for Moshi, using one delegate adapter per value
 * type taken from the given Moshi. The four text keys share stringAdapter, and the nested order
 * goes through the adapter for NetworkTransactionOrder. fromJson gathers values into locals and
 * records each key it sees in a bit mask. It then builds the object through the Kotlin
 * default-arguments constructor, which it looks up once and caches.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant
import java.time.LocalDate

class NetworkTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTransaction>() {
    @Volatile
    private var constructorRef: Constructor<NetworkTransaction>? = null

    /**
     * Each name's index here is its branch number in fromJson. A new key therefore has to keep
     * this list, the when branches, the mask bits and the constructor arguments in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "form_of_payment", "amount",
            "currency_code", "note", "shift_date", "created_at", "order")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val doubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * The Moshi instance must supply adapters for LocalDate and Instant, or these adapter() calls
     * throw while this adapter is being constructed.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "shiftDate")

    private val instantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    private val orderAdapter: JsonAdapter<NetworkTransactionOrder?> =
            moshi.adapter(NetworkTransactionOrder::class.java, emptySet(), "order")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkTransaction").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkTransaction {
        var id: Int? = null
        var type: String? = null
        var formOfPayment: String? = null
        var amount: Double? = null
        var currencyCode: String? = null
        var note: String? = null
        var shiftDate: LocalDate? = null
        var createdAt: Instant? = null
        var order: NetworkTransactionOrder? = null
        reader.beginObject()
        // Bit i set means parameter i takes its default, so starting at -1 marks all nine as
        // defaulted until their keys are read.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, which keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Clears bit 0, so the value read here is passed instead of the default, even
                    // an explicit JSON null; every branch clears the bit matching its own index.
                    _mask = _mask and 0xfffffffeu.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffdu.toInt()
                }
                2 -> {
                    formOfPayment = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffbu.toInt()
                }
                3 -> {
                    amount = doubleAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7u.toInt()
                }
                4 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffefu.toInt()
                }
                5 -> {
                    note = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffdfu.toInt()
                }
                6 -> {
                    shiftDate = localDateAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffbfu.toInt()
                }
                7 -> {
                    createdAt = instantAdapter.fromJson(reader)
                    _mask = _mask and 0xffffff7fu.toInt()
                }
                8 -> {
                    order = orderAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffeffu.toInt()
                }
            }
        }
        // Example: a body with only id and amount clears bits 0 and 3, leaving _mask at
        // 0xFFFFFFF6, which is -10.
        reader.endObject()
        // The signature lists the nine property types, then the int mask and the marker type, as
        // the default-arguments constructor requires.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NetworkTransaction> = this.constructorRef ?:
                NetworkTransaction::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, String::class.java, String::class.java,
                LocalDate::class.java, Instant::class.java, NetworkTransactionOrder::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot, and the mask decides which passed values are
        // replaced by defaults.
        return localConstructor.newInstance(
            id, type, formOfPayment, amount, currencyCode, note, shiftDate, createdAt, order,
            _mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkTransaction?) {
        // A null value throws IllegalArgumentException; to write null, wrap the adapter with
        // nullSafe().
        requireNotNull(value) {
            "value was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("form_of_payment")
        stringAdapter.toJson(writer, value.formOfPayment)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currency)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.name("shift_date")
        localDateAdapter.toJson(writer, value.shiftDate)
        writer.name("created_at")
        instantAdapter.toJson(writer, value.createdAt)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
