/*
 * Builds NetworkVerifyPhone from input carrying an optional success name and writes it back.
 * Because success has a default, a records in a one-bit mask whether it was read, then builds the
 * object through a cached reflected constructor that takes the mask. The method f writes the
 * single field.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import w.k.a.c0_2
import w.k.a.e0.b
import w.k.a.o
import w.k.a.t_2
import w.k.a.y_2

class NetworkVerifyPhoneJsonAdapter(moshi: c0_2) : o<NetworkVerifyPhone>() {
    private val options: t_2.a = t_2.a.a("success")
    private val successAdapter: o<Boolean?>

    /**
     * Cached after the first lookup, and volatile so other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkVerifyPhone>? = null

    init {
        val types = emptySet<Annotation>()
        successAdapter = moshi.d(Boolean::class.javaObjectType, types, "success")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkVerifyPhone)"
    }

    override fun a(reader: t_2): NetworkVerifyPhone {
        // For example, a present success turns -1 into -2 through the 0xfffffffe mask, while an
        // absent one leaves -1.
        var mask0 = -1
        reader.c()
        var success: Boolean? = null
        while (reader.j()) {
            when (reader.W(
                    options
                )) {
                -1 -> {
                    reader.b0()
                    reader.c0()
                }
                0 -> {
                    // A null read is kept, so an explicit null and a missing name both end as null
                    // but leave different masks.
                    success = successAdapter.a(
                        reader)
                    // Clears the default-value bit so the parsed value is used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.f()
        // Synthetic constructor that applies defaults according to the mask
        val localConstructor = constructorRef ?: NetworkVerifyPhone::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType as Class<*>, b.c).also {
            constructorRef = it
        }
        return localConstructor.newInstance(success, mask0, null)
    }

    override fun f(writer: y_2, value_: NetworkVerifyPhone?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.s("success")
            successAdapter.f(
                writer, value_.success)
            writer.h()
        }
    }
}
