/*
 * Converts NetworkCourier to and from JSON for Moshi without reflecting over its fields. fromJson
 * matches each key against a fixed name list, reads the value with a per-type adapter and clears
 * that key's bit in an int mask. Once the object ends, it calls the Kotlin defaults constructor,
 * found reflectively once and then cached, passing the values and the mask so unread parameters
 * take their declared defaults. toJson writes all sixteen keys in declaration order.
 */
package ua.obdavo.app.courier.data.models

import app.courier.order.MultipleScaleImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkCourierJsonAdapter(

    moshi: Moshi

) : JsonAdapter<NetworkCourier>() {

    /**
     * Index i here is both the when branch that handles the key and bit i of mask0. For example,
     * rest_after_order_complete is index 13 and is cleared with 0xFFFFDFFF, which removes bit
     * 0x2000.
     */
    private val options: JsonReader.Options =

        JsonReader.Options.of("id", "phone", "first_name", "last_name", "status", "online",

        "current_order_id", "vehicle_type", "photo_file_name", "photos",

        "currency_code", "balance", "min_remaining_balance",

        "rest_after_order_complete", "ban_info", "ban_warning")



    /**
     * One adapter serves every field of its type: this one reads both id and current_order_id, and
     * stringAdapter reads all eight String fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")



    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")



    /**
     * Uses the boxed Boolean because online may be null; the primitive adapter below serves the
     * non-null restAfterOrderComplete.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "online")



    private val photosAdapter: JsonAdapter<MultipleScaleImage> = moshi.adapter(MultipleScaleImage::class.java, emptySet(), "photos")



    private val minRemainingBalanceAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(), "minRemainingBalance")



    /**
     * javaPrimitiveType!! cannot fail for Boolean, which has a primitive type; a null result from
     * this adapter is still turned into an unexpectedNull error at read time.
     */
    private val restAfterOrderCompleteAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "restAfterOrderComplete")



    private val banInfoAdapter: JsonAdapter<NetworkCourierBanInfo> = moshi.adapter(NetworkCourierBanInfo::class.java, emptySet(), "banInfo")



    private val banWarningAdapter: JsonAdapter<NetworkBanWarning> = moshi.adapter(NetworkBanWarning::class.java, emptySet(), "banWarning")



    @Volatile

    private var constructorRef: Constructor<NetworkCourier>? = null



    override fun toString(): String = "GeneratedJsonAdapter(NetworkCourier)"



    override fun fromJson(reader: JsonReader): NetworkCourier {

        reader.beginObject()



        var id: Long? = null

        var phone: String? = null

        var firstName: String? = null

        var lastName: String? = null

        var status: String? = null

        var online: Boolean? = null

        var orderId: Long? = null

        var vehicleType: String? = null

        var photo: String? = null

        var photos: MultipleScaleImage? = null

        var currency: String? = null

        var balance: String? = null

        var minRemainingBalance: Float? = null

        // Starts as false, but if the key is absent, bit 13 stays set and the constructor
        // substitutes its own default instead.
        var restAfterOrderComplete: Boolean = false

        var banInfo: NetworkCourierBanInfo? = null

        var banWarning: NetworkBanWarning? = null

        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default

        var mask0 = -1

        // A key that appears twice is read twice and the last value wins; its bit is simply
        // cleared again.
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // Keys outside the list are skipped together with their values.
                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    // A JSON null still counts as read: the bit is cleared and the property gets
                    // null, which for these nullable fields equals the default anyway.
                    id = longAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFE.toInt()

                }

                1 -> {

                    phone = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFD.toInt()

                }

                2 -> {

                    firstName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFB.toInt()

                }

                3 -> {

                    lastName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFF7.toInt()

                }

                4 -> {

                    status = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFEF.toInt()

                }

                5 -> {

                    online = booleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFDF.toInt()

                }

                6 -> {

                    orderId = longAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFBF.toInt()

                }

                7 -> {

                    vehicleType = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFF7F.toInt()

                }

                8 -> {

                    photo = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFEFF.toInt()

                }

                // photos has no default, so no bit is cleared. An explicit null fails here, and a
                // missing key fails when the constructor arguments are built.
                9 -> {

                    photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",

                            "photos", reader)



                }

                10 -> {

                    currency = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFBFF.toInt()

                }

                11 -> {

                    balance = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFF7FF.toInt()

                }

                12 -> {

                    minRemainingBalance = minRemainingBalanceAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFEFFF.toInt()

                }

                13 -> {

                    // Null is not allowed for this non-null Boolean, even though the key itself
                    // may be omitted.
                    restAfterOrderComplete = restAfterOrderCompleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restAfterOrderComplete", "rest_after_order_complete", reader)



                    mask0 = mask0 and 0xFFFFDFFF.toInt()

                }

                14 -> {

                    banInfo = banInfoAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFBFFF.toInt()

                }

                15 -> {

                    banWarning = banWarningAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFF7FFF.toInt()

                }

            }

        }

        // Construction waits until the whole object is read, because the mask is final only after
        // the last key.
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor

        @Suppress("UNCHECKED_CAST")

        val localConstructor = this.constructorRef ?:

        NetworkCourier::class.java.getDeclaredConstructor(

                java.lang.Long::class.java, java.lang.String::class.java,

                java.lang.String::class.java, java.lang.String::class.java,

                java.lang.String::class.java, java.lang.Boolean::class.java,

                java.lang.Long::class.java, java.lang.String::class.java,

                java.lang.String::class.java, MultipleScaleImage::class.java,

                java.lang.String::class.java, java.lang.String::class.java,

                java.lang.Float::class.java, Boolean::class.javaPrimitiveType,

                NetworkCourierBanInfo::class.java, NetworkBanWarning::class.java,

                Int::class.javaPrimitiveType,

                Util.DEFAULT_CONSTRUCTOR_MARKER).also {

                    // Caches the lookup so reflection over constructor signatures runs once per
                    // adapter instance.
                    this.constructorRef = it

                }

        // Arguments follow declaration order, then the mask, then null for the
        // DefaultConstructorMarker slot. For example, JSON with only photos and balance clears bit
        // 11 alone, so mask0 is 0xFFFFF7FF and every other parameter, including
        // restAfterOrderComplete, takes its declared default. The photos bit stays set, which has
        // no effect because that parameter has no default.
        return localConstructor.newInstance(

                id,

                phone,

                firstName,

                lastName,

                status,

                online,

                orderId,

                vehicleType,

                photo,

                photos ?: throw Util.missingProperty("photos", "photos", reader),

                currency,

                balance,

                minRemainingBalance,

                restAfterOrderComplete,

                banInfo,

                banWarning,

                mask0,

                null)

    }



    override fun toJson(writer: JsonWriter, value: NetworkCourier?) {

        // Only the top-level value is checked here; null fields are handed to their adapters as
        // they are.
        if (value == null) {

            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        }



        writer.beginObject()

        writer.name("id")

        longAdapter.toJson(writer, value.id)

        writer.name("phone")

        stringAdapter.toJson(writer, value.phone)

        writer.name("first_name")

        stringAdapter.toJson(writer, value.firstName)

        writer.name("last_name")

        stringAdapter.toJson(writer, value.lastName)

        writer.name("status")

        stringAdapter.toJson(writer, value.status)

        writer.name("online")

        booleanAdapter.toJson(writer, value.online)

        writer.name("current_order_id")

        longAdapter.toJson(writer, value.orderId)

        writer.name("vehicle_type")

        stringAdapter.toJson(writer, value.vehicleType)

        writer.name("photo_file_name")

        stringAdapter.toJson(writer, value.photo)

        writer.name("photos")

        photosAdapter.toJson(writer, value.photos)

        writer.name("currency_code")

        stringAdapter.toJson(writer, value.currency)

        writer.name("balance")

        stringAdapter.toJson(writer, value.balance)

        writer.name("min_remaining_balance")

        minRemainingBalanceAdapter.toJson(writer, value.minRemainingBalance)

        writer.name("rest_after_order_complete")

        // Always written as a literal true or false, since the property is a non-null Boolean.
        restAfterOrderCompleteAdapter.toJson(writer, value.restAfterOrderComplete)

        writer.name("ban_info")

        banInfoAdapter.toJson(writer, value.banInfo)

        writer.name("ban_warning")

        banWarningAdapter.toJson(writer, value.banWarning)

        writer.endObject()

    }

}
