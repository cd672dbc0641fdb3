/*
 * Converts delivery-area JSON objects to and from NetworkDeliveryArea with Moshi. fromJson matches
 * each key against options and passes its value to one of the field adapters obtained from Moshi
 * in the constructor; it skips unknown keys. Values wait in locals until the object closes. The
 * class is then built through a reflective constructor that also takes a bitmask of which
 * parameters were supplied. toJson writes the same six keys back in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class NetworkDeliveryAreaJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDeliveryArea>() {
    /**
     * Index order here drives the when branches in fromJson (0 is id, 5 is current_wage), so
     * reordering these names means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "geography",
            "currency_code", "current_coef", "current_wage")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val nullableNetworkGeoAdapter: JsonAdapter<NetworkGeo> = moshi.adapter(NetworkGeo::class.java, emptySet(), "geography")
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * Set on the first fromJson and reused afterwards. Volatile makes a constructor stored by one
     * thread visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<NetworkDeliveryArea>? = null
    override fun fromJson(reader: JsonReader): NetworkDeliveryArea {
        reader.beginObject()
        // Bit i set means parameter i was not given and the constructor should use its default;
        // starting at -1 sets every bit.
        var mask: Int = -1
        var id: Long? = null
        var title: String? = null
        var geography: NetworkGeo? = null
        var currencyCode: String? = null
        var coef: String? = null
        var wage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while a missing key
                    // fails later at construction, so the two cases raise different errors.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    geography = nullableNetworkGeoAdapter.fromJson(reader)
                    if (geography == null) {
                        throw Util.unexpectedNull("geography", "geography", reader)
                    }
                }
                3 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) for the fourth parameter, giving mask 0xfffffff7, so
                    // the currency read here is used instead of the default, even when it is null.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    coef = stringAdapter.fromJson(reader)
                    if (coef == null) {
                        throw Util.unexpectedNull("coefficient", "current_coef", reader)
                    }
                }
                5 -> {
                    wage = stringAdapter.fromJson(reader)
                    if (wage == null) {
                        throw Util.unexpectedNull("wage", "current_wage", reader)
                    }
                }
            }
        }
        reader.endObject()

        // The lookup lists the six parameter types followed by the int mask and the marker class,
        // matching the constructor that accepts defaults.
        val localConstructor: Constructor<NetworkDeliveryArea>? = constructorRef ?:
        NetworkDeliveryArea::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                NetworkGeo::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        val localConstructor_ = localConstructor!!

        // Required fields that never appeared throw here; currencyCode is passed as is and mask
        // decides whether it counts, while the trailing null fills the marker slot.
        return localConstructor_.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                geography ?: throw Util.missingProperty("geography", "geography", reader),
                currencyCode,
                coef ?: throw Util.missingProperty("coefficient", "current_coef", reader),
                wage ?: throw Util.missingProperty("wage", "current_wage", reader),
                mask, null
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkDeliveryArea?) {
        val value_ = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("geography")
        nullableNetworkGeoAdapter.toJson(writer, value_.geography)
        writer.name("currency_code")
        // A null currency goes through the nullable adapter; whether its name is written depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("current_coef")
        stringAdapter.toJson(writer, value_.coefficient)
        writer.name("current_wage")
        stringAdapter.toJson(writer, value_.wage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDeliveryArea)"
}
