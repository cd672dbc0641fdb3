/*
 * Converts invoice JSON objects to and from NetworkInvoice with Moshi. fromJson reads the ten
 * known keys in any order into locals, skips unknown ones, and records in mask which of the four
 * optional keys appeared. After the object closes, it builds the invoice through a cached
 * reflective constructor that takes every value plus that mask, so the class's own defaults apply
 * to absent optional keys. Required keys fail with a data error if null or missing. toJson writes
 * all ten keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class NetworkInvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkInvoice>() {
    /**
     * Positions here are the branch numbers in fromJson and also match the constructor parameter
     * positions whose bits mask clears.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "orderId",
            "currency_code", "amount", "type", "status", "paid_at", "created_at", "form_of_payment",
            "note")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Built for the boxed Long class, which Moshi treats as nullable, unlike the primitive type
     * used for id.
     */
    val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orderId")
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Both Date lookups need an adapter for Date registered on the Moshi instance, since Moshi has
     * none built in; without it, creating this adapter fails.
     */
    val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "paidAt")
    val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")
    /**
     * Set on the first fromJson and reused afterwards; volatile so other threads see the stored
     * constructor, and a race only repeats the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<NetworkInvoice>? = null
    override fun fromJson(reader: JsonReader): NetworkInvoice {
        reader.beginObject()
        var id: Long? = null
        var orderId: Long? = null
        var currency: String? = null
        var amount: Double? = null
        var type: String? = null
        var status: String? = null
        var paidAt: Date? = null
        var createdAt: Date? = null
        var formOfPayment: String? = null
        var note: String? = null
        // Bit i set means parameter i was absent and should take its default; -1 starts with every
        // bit set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    orderId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) for orderId, parameter 1. A present null also clears
                    // it, so the constructor receives null rather than its default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                5 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                6 -> {
                    paidAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    createdAt = dateAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                8 -> {
                    formOfPayment = stringAdapter.fromJson(reader)
                    if (formOfPayment == null) {
                        throw Util.unexpectedNull("formOfPayment", "form_of_payment", reader)
                    }
                }
                9 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    // Example: JSON with only orderId and note among the optional keys leaves mask
                    // = -1 & ~2 & ~512 = 0xfffffdfd, so bits 2 and 6 stay set and currency and
                    // paidAt take their defaults.
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Parameter types follow the ten properties in declaration order, then the int mask and
        // the marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<NetworkInvoice>? = constructorRef ?:
        NetworkInvoice::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.java, String::class.java, Double::class.javaPrimitiveType,
                String::class.java, String::class.java, Date::class.java, Date::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        val localConstructor_ = localConstructor!!
        // Optional values are passed even when absent, and the constructor ignores them where mask
        // bits remain set; the final null fills the marker slot.
        return localConstructor_.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                orderId,
                currency,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                paidAt,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                formOfPayment ?: throw Util.missingProperty("formOfPayment", "form_of_payment", reader),
                note,
                mask, null
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkInvoice?) {
        val value_ = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("orderId")
        nullableLongAdapter.toJson(writer, value_.orderId)
        writer.name("currency_code")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("paid_at")
        // Null paidAt and note go through nullable adapters; with serializeNulls off, the writer
        // drops these names.
        nullableDateAdapter.toJson(writer, value_.paidAt)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("form_of_payment")
        stringAdapter.toJson(writer, value_.formOfPayment)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    /**
     * Names the adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkInvoice)"
    }
}
