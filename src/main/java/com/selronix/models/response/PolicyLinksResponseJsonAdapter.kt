/*
 * Reads and writes PolicyLinksResponse as a JSON object with the optional keys user and courier,
 * passing each nested object to the adapter Moshi supplies for its type. fromJson records in mask0
 * which keys were present and passes that mask to the constructor Kotlin generates for default
 * arguments, so absent keys take the class's declared defaults. That constructor is looked up by
 * reflection once and cached in constructorRef.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

internal class PolicyLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "courier")

    private val userResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter(
        UserResponse::class.java,
        emptySet(), "user"
    )

    private val courierResponseAdapter: JsonAdapter<CourierResponse?> = moshi.adapter(
        CourierResponse::class.java,
        emptySet(),
        "courier"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, both look up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PolicyLinksResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PolicyLinksResponse)"

    override fun fromJson(reader: JsonReader): PolicyLinksResponse {
        var user: UserResponse? = null
        var courier: CourierResponse? = null
        // Every bit starts set, meaning use the default, and each key found clears its parameter's
        // bit. Example: if only courier is present, -1 and 0xfffffffd gives 0xfffffffd, so bit 0
        // stays set and user falls back to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = userResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    courier = courierResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PolicyLinksResponse> = constructorRef ?:
                PolicyLinksResponse::class.java.getDeclaredConstructor(UserResponse::class.java,
                        CourierResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            user,
            courier,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: PolicyLinksResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userResponseAdapter.toJson(writer, value.user)
        writer.name("courier")
        courierResponseAdapter.toJson(writer, value.courier)
        writer.endObject()
    }
}
