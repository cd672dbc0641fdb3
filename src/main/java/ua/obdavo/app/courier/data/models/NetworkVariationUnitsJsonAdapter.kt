/*
 * Reads and writes NetworkVariationUnits under the names unit_type and value. The method a
 * collects both into nullable locals, throws through b.m if either arrives as null and through b.g
 * if either never appears, then calls the public constructor directly, since neither property has
 * a default. The method f writes the two names in the same order.
 */
package ua.obdavo.app.courier.data.models

import w.k.a.c0_2
import w.k.a.e0.b
import w.k.a.o
import w.k.a.t_2
import w.k.a.y_2

class NetworkVariationUnitsJsonAdapter(moshi: c0_2) : o<NetworkVariationUnits>() {
    /**
     * Index 0 in the branches of a is unit_type and 1 is value, following this order.
     */
    private val options: t_2.a = t_2.a.a("unit_type", "value")
    private val unitAdapter: o<String>
    private val valueAdapter: o<Double>

    init {
        val types = emptySet<Annotation>()
        unitAdapter = moshi.d(String::class.java, types, "unit")
        valueAdapter = moshi.d(Double::class.javaPrimitiveType, types, "value")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkVariationUnits)"
    }

    override fun a(reader: t_2): NetworkVariationUnits {
        reader.c()
        var unit: String? = null
        var value: Double? = null
        while (reader.j()) {
            when (reader.W(
                    options
                )) {
                -1 -> {
                    // Names outside options land here and are passed on without being stored.
                    reader.b0()
                    reader.c0()
                }
                0 -> unit = unitAdapter.a(
                        reader
                    ) ?: throw b.m(
                        "unit",
                        "unit_type",
                        reader
                    )
                1 -> value = valueAdapter.a(
                        reader
                    ) ?: throw b.m(
                        "value_",
                        "value",
                        reader
                    )
            }
        }
        reader.f()
        return NetworkVariationUnits(
           unit = unit ?: throw b.g("unit", "unit_type", reader),
           value = value ?: throw b.g("value_", "value", reader))
    }

    /**
     * A null value throws instead of writing anything.
     */
    override fun f(writer: y_2, value_: NetworkVariationUnits?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.s("unit_type")
            unitAdapter.f(writer, value_.unit)
            writer.s("value")
            valueAdapter.f(writer, value_.value)
            writer.h()
        }
    }
}
