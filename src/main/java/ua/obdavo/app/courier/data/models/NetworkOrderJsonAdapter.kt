/*
 * Reads and writes a NetworkOrder as a JSON object of 28 snake_case keys, using one Moshi adapter
 * per value type, several of them shared by all fields of that type. Reading gathers values into
 * nullable locals in whatever key order arrives and records in the bitmask mask0 which optional
 * constructor parameters were seen. After the closing brace it calls NetworkOrder's defaults
 * constructor through reflection, so parameters that were not seen take their default values. Only
 * id and country_code are required: an absent one raises a missing-property error, and an explicit
 * null raises an unexpected-null error. The reflected constructor is looked up on the first read
 * and cached for later ones, and writing emits every key in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import w.g.c.w.l.h

class NetworkOrderJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOrder>() {

    /**
     * A key's position here is both the index selectName returns in fromJson and the constructor
     * parameter whose mask bit that branch clears, so inserting or reordering names shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ui_id", "courier", "user", "supplier",
        "currency_code", "price", "delivery_price", "discount", "paid_by_bonuses",
        "supplier_state", "courier_state", "created_at", "updated_at", "accept_by_courier_until",
        "preparation_time", "delivery_scheduled_at", "courier_state_timestamps", "ordered_items",
        "comment_for_courier", "payment_type", "delivery_payer", "change_for", "courier_reward",
        "pick_up_order_until", "assigned_by", "for_balance", "country_code")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by every plain String field except country_code: ui_id, currency_code,
     * supplier_state, courier_state, comment_for_courier, payment_type, delivery_payer and
     * assigned_by.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uiId")

    private val courierAdapter: JsonAdapter<NetworkCourier> = moshi.adapter(NetworkCourier::class.java,
        emptySet(), "courier")

    private val userAdapter: JsonAdapter<NetworkUser> = moshi.adapter(NetworkUser::class.java,
        emptySet(), "user")

    private val supplierAdapter: JsonAdapter<NetworkSupplier> = moshi.adapter(
        NetworkSupplier::class.java, emptySet(), "supplier")

    /**
     * javaObjectType requests the boxed Double adapter, so a JSON null reads as null instead of
     * failing; integerAdapter and booleanAdapter below do the same for Int and Boolean.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "createdAt")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "preparationTime")

    private val courierStateTimestampsAdapter: JsonAdapter<NetworkCourierStateTimestamps> = moshi.adapter(
        NetworkCourierStateTimestamps::class.java, emptySet(), "courierStateTimestamps")

    // parameterized List<NetworkOrderItem> type
    private val orderedItemsAdapter: JsonAdapter<List<NetworkOrderItem>> = moshi.adapter(
        h.Y2(List::class.java, NetworkOrderItem::class.java),
        emptySet(), "orderedItems")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isForBalance")

    /**
     * Kept apart from stringAdapter because its result is checked for null while reading, whereas
     * the shared String fields accept null.
     */
    private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    @Volatile
    private var constructorRef: Constructor<NetworkOrder>? = null

    override fun fromJson(reader: JsonReader): NetworkOrder {
        var id: Long? = null
        var uiId: String? = null
        var courier: NetworkCourier? = null
        var user: NetworkUser? = null
        var supplier: NetworkSupplier? = null
        var currencyCode: String? = null
        var price: Double? = null
        var deliveryPrice: Double? = null
        var discount: Double? = null
        var paidByBonuses: Double? = null
        var supplierState: String? = null
        var courierState: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var acceptByCourierUntil: Date? = null
        var preparationTime: Int? = null
        var deliveryScheduledAt: Date? = null
        var courierStateTimestamps: NetworkCourierStateTimestamps? = null
        var orderedItems: List<NetworkOrderItem>? = null
        var commentForCourier: String? = null
        var paymentType: String? = null
        var deliveryPayer: String? = null
        var changeFor: Int? = null
        var courierReward: Double? = null
        var pickUpOrderUntil: Date? = null
        var assignedBy: String? = null
        var forBalance: Boolean? = null
        var countryCode: String? = null

        // Each optional parameter that was read clears its bit, so the defaults constructor keeps its value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id clears no mask bit; it is checked for null here and again after the loop
                // instead.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Bit n of mask0 stands for constructor parameter n. ui_id is parameter 1, so
                // 0xFFFFFFFD clears bit 1. If only id, price and country_code arrive, mask0 ends
                // as 0xFFFFFFBF, with only bit 6 clear. An explicit null still clears the bit, so
                // that null is passed on rather than replaced by the default.
                1 -> { uiId = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { courier = courierAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> { user = userAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                4 -> { supplier = supplierAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFEF.toInt() }
                5 -> { currencyCode = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFDF.toInt() }
                6 -> { price = doubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFBF.toInt() }
                7 -> { deliveryPrice = doubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFF7F.toInt() }
                8 -> { discount = doubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
                9 -> { paidByBonuses = doubleAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFDFF.toInt() }
                10 -> { supplierState = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFBFF.toInt() }
                11 -> { courierState = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFF7FF.toInt() }
                12 -> { createdAt = dateAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFEFFF.toInt() }
                13 -> { updatedAt = dateAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFDFFF.toInt() }
                14 -> { acceptByCourierUntil = dateAdapter.fromJson(reader);
                    mask0 = mask0 and 0xFFFFBFFF.toInt() }
                15 -> { preparationTime = integerAdapter.fromJson(reader); mask0 = mask0 and 0xFFFF7FFF.toInt() }
                16 -> { deliveryScheduledAt = dateAdapter.fromJson(reader);
                    mask0 = mask0 and 0xFFFEFFFF.toInt() }
                17 -> { courierStateTimestamps = courierStateTimestampsAdapter.fromJson(reader);
                    mask0 = mask0 and 0xFFFDFFFF.toInt() }
                18 -> { orderedItems = orderedItemsAdapter.fromJson(reader);
                    mask0 = mask0 and 0xFFFBFFFF.toInt() }
                19 -> { commentForCourier = stringAdapter.fromJson(reader);
                    mask0 = mask0 and 0xFFF7FFFF.toInt() }
                20 -> { paymentType = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFEFFFFF.toInt() }
                21 -> { deliveryPayer = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFFDFFFFF.toInt() }
                22 -> { changeFor = integerAdapter.fromJson(reader); mask0 = mask0 and 0xFFBFFFFF.toInt() }
                23 -> { courierReward = doubleAdapter.fromJson(reader); mask0 = mask0 and 0xFF7FFFFF.toInt() }
                24 -> { pickUpOrderUntil = dateAdapter.fromJson(reader); mask0 = mask0 and 0xFEFFFFFF.toInt() }
                25 -> { assignedBy = stringAdapter.fromJson(reader); mask0 = mask0 and 0xFDFFFFFF.toInt() }
                26 -> { forBalance = booleanAdapter.fromJson(reader); mask0 = mask0 and 0xFBFFFFFF.toInt() }
                // country_code rejects an explicit null and, like id, leaves its bit (27) set.
                27 -> countryCode = countryCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local so that the null check and the call use the
        // same reference.
        val localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The types must match NetworkOrder's 28 parameters in order, followed by the Int mask
            // and the marker type. id is looked up as primitive long, and every other parameter as
            // a boxed or reference type so it can receive null. If NetworkOrder's parameters
            // change, this lookup throws NoSuchMethodException on the first read.
            val constructor = NetworkOrder::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, NetworkCourier::class.java,
                NetworkUser::class.java, NetworkSupplier::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, String::class.java,
                Date::class.java, Date::class.java, Date::class.java,
                Int::class.javaObjectType, Date::class.java, NetworkCourierStateTimestamps::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Double::class.javaObjectType, Date::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java,  Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored before the call so every later read skips the reflective lookup.
            constructorRef = constructor
            // Absent optional values are passed as null but replaced by defaults wherever their
            // mask bit is still set; the final null fills the marker parameter.
            return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                uiId, courier, user, supplier, currencyCode, price, deliveryPrice, discount,
                paidByBonuses, supplierState, courierState, createdAt, updatedAt,
                acceptByCourierUntil, preparationTime, deliveryScheduledAt,
                courierStateTimestamps, orderedItems, commentForCourier, paymentType, deliveryPayer,
                changeFor, courierReward, pickUpOrderUntil, assignedBy, forBalance,
                countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                mask0, null)
        } else {
            // Same argument order as the first-call branch; the two lists must be changed
            // together.
            return localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader), uiId, courier, user, supplier,
                currencyCode, price, deliveryPrice, discount, paidByBonuses, supplierState,
                courierState, createdAt, updatedAt, acceptByCourierUntil, preparationTime,
                deliveryScheduledAt, courierStateTimestamps, orderedItems, commentForCourier,
                paymentType, deliveryPayer, changeFor, courierReward, pickUpOrderUntil, assignedBy,
                forBalance, countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader), mask0, null)
        }
    }

    /**
     * Every key is written, nulls included. Several Kotlin properties have names unlike their
     * keys, so the key string, not the property name, fixes the JSON field.
     */
    override fun toJson(writer: JsonWriter, value: NetworkOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("ui_id")
        stringAdapter.toJson(writer, value.uiId)
        writer.name("courier")
        courierAdapter.toJson(writer, value.courier)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("supplier")
        supplierAdapter.toJson(writer, value.supplier)
        writer.name("currency_code")
        // The currency property is written under currency_code. Likewise, paidByBonus goes to
        // paid_by_bonuses, acceptDeadLine to accept_by_courier_until, deliverySchedule to
        // delivery_scheduled_at and isForBalance to for_balance.
        stringAdapter.toJson(writer, value.currency)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("delivery_price")
        doubleAdapter.toJson(writer, value.deliveryPrice)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("paid_by_bonuses")
        doubleAdapter.toJson(writer, value.paidByBonus)
        writer.name("supplier_state")
        stringAdapter.toJson(writer, value.supplierState)
        writer.name("courier_state")
        stringAdapter.toJson(writer, value.courierState)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value.updatedAt)
        writer.name("accept_by_courier_until")
        dateAdapter.toJson(writer, value.acceptDeadLine)
        writer.name("preparation_time")
        integerAdapter.toJson(writer, value.preparationTime)
        writer.name("delivery_scheduled_at")
        dateAdapter.toJson(writer, value.deliverySchedule)
        writer.name("courier_state_timestamps")
        courierStateTimestampsAdapter.toJson(writer, value.courierStateTimestamps)
        writer.name("ordered_items")
        orderedItemsAdapter.toJson(writer, value.orderedItems)
        writer.name("comment_for_courier")
        stringAdapter.toJson(writer, value.commentForCourier)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("delivery_payer")
        stringAdapter.toJson(writer, value.deliveryPayer)
        writer.name("change_for")
        integerAdapter.toJson(writer, value.changeFor)
        writer.name("courier_reward")
        doubleAdapter.toJson(writer, value.courierReward)
        writer.name("pick_up_order_until")
        dateAdapter.toJson(writer, value.pickUpOrderUntil)
        writer.name("assigned_by")
        stringAdapter.toJson(writer, value.assignedBy)
        writer.name("for_balance")
        booleanAdapter.toJson(writer, value.isForBalance)
        writer.name("country_code")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkOrder)"
}
