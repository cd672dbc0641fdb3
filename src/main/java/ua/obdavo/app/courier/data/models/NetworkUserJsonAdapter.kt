/*
 * Converts NetworkUser to and from JSON for Moshi, with two delegates covering the eight keys:
 * longAdapter for id and stringAdapter for the seven text fields. fromJson reads keys in any order
 * and tracks the ones it sees in a mask. It then builds the object through a cached
 * default-arguments constructor, while toJson writes all eight keys in declaration order.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUser>() {
    @Volatile
    private var constructorRef: Constructor<NetworkUser>? = null

    /**
     * Positions here are the indices selectName returns, and they must stay aligned with the when
     * branches and the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phone", "email", "first_name", "last_name",
            "address", "longitude", "latitude")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkUser").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkUser {
        var id: Long? = null
        var phone: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var longitude: String? = null
        var latitude: String? = null
        reader.beginObject()
        // All bits start set, so every parameter takes its default until its key is seen.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // Each branch clears the bit at its own index, here bit 0; a JSON null still
                    // clears it, so null is passed explicitly.
                    _mask = _mask and 0xfffffffeu.toInt()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffdu.toInt()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffbu.toInt()
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7u.toInt()
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffefu.toInt()
                }
                5 -> {
                    address = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffdfu.toInt()
                }
                6 -> {
                    longitude = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffbfu.toInt()
                }
                7 -> {
                    latitude = stringAdapter.fromJson(reader)
                    // Example: reading phone and latitude clears bits 1 and 7, leaving _mask at
                    // 0xFFFFFF7D, which is -131.
                    _mask = _mask and 0xffffff7fu.toInt()
                }
            }
        }
        reader.endObject()
        // The signature lists the eight property types, then the int mask and the marker type.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NetworkUser> = this.constructorRef ?:
                NetworkUser::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // null fills the marker slot, and the mask picks which arguments are replaced by defaults.
        return localConstructor.newInstance(
            id, phone, email, firstName, lastName, address, longitude, latitude, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkUser?) {
        // A null value throws IllegalArgumentException instead of writing JSON null.
        requireNotNull(value) {
            "value was null! Wrap in .nullSafe() to write nullable values."
        }
        // Null properties are still named, and the writer's serializeNulls setting decides whether
        // those pairs are emitted.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }
}
