// Stand-in names for Moshi's internal Util (com.squareup.moshi.internal.Util) as the decompiled
// adapters call it: `b.c`, `b.m(...)`, `b.g(...)` and `Util.*`; hands on to the real one.
package w.k.a.e0

import com.squareup.moshi.JsonDataException
import w.k.a.t_2

typealias Util = b

object b {
    @JvmField
    val c: Class<*>? = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = c

    fun m(propertyName: String, jsonName: String, reader: t_2): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader.delegate)

    fun g(propertyName: String, jsonName: String, reader: t_2): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader.delegate)

    fun unexpectedNull(propertyName: String, jsonName: String, reader: t_2) = m(propertyName, jsonName, reader)
    fun missingProperty(propertyName: String, jsonName: String, reader: t_2) = g(propertyName, jsonName, reader)
}
