/*
 * Turns a stream of named values into a NetworkVariation and writes one back under the same names.
 * The constructor fetches one adapter per property type from moshi. The method a walks the input,
 * matches each name against options, keeps each value in a nullable local, and then builds the
 * object through a reflected constructor that also takes a bit mask. The method f writes the seven
 * properties in a fixed order. Every name except currency_code must appear with a non-null value,
 * or a throws.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import w.g.c.w.l.h
import w.k.a.c0_2
import w.k.a.e0.b
import w.k.a.o
import w.k.a.t_2
import w.k.a.y_2

class NetworkVariationJsonAdapter(moshi: c0_2) : o<NetworkVariation>() {
    /**
     * Branch numbers in a follow the order of this list, so reordering or inserting names means
     * renumbering those branches.
     */
    private val options: t_2.a = t_2.a.a("id", "title", "currency_code", "price",
                "status", "alcohol", "units")
    private val idAdapter: o<Long>
    private val titleAdapter: o<String>
    private val currencyCodeAdapter: o<String>
    private val priceAdapter: o<Double>
    private val alcoholAdapter: o<Boolean>
    private val unitsAdapter: o<List<NetworkVariationUnits>>

    /**
     * The constructor is looked up once by reflection and cached; the field is volatile so a
     * constructor found on one thread is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkVariation>? = null

    init {
        val types = emptySet<Annotation>()
        idAdapter = moshi.d(Long::class.javaPrimitiveType, types, "id")
        titleAdapter = moshi.d(String::class.java, types, "title")
        currencyCodeAdapter = moshi.d(String::class.java, types, "currency")
        priceAdapter = moshi.d(Double::class.javaPrimitiveType, types, "price")
        alcoholAdapter = moshi.d(Boolean::class.javaPrimitiveType, types, "alcohol")
        unitsAdapter = moshi.d(h.Y2(MutableList::class.java,
                NetworkVariationUnits::class.java), types, "units")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkVariation)"
    }

    override fun a(reader: t_2): NetworkVariation {
        // Starts with every bit set, and a cleared bit marks an argument that was read rather than
        // left to its default; for example, -1 and 0xfffffffb gives -5, clearing only the bit
        // worth 4.
        var mask0 = -1
        reader.c()
        var id: Long? = null
        var title: String? = null
        var currencyCode: String? = null
        var price: Double? = null
        var status: String? = null
        var alcohol: Boolean? = null
        var units: List<NetworkVariationUnits>? = null
        while (reader.j()) {
            // -1 is the one result not tied to a listed name; such entries go to b0 and c0 and
            // nothing is stored.
            when (reader.W(options)) {
                -1 -> {
                    reader.b0()
                    reader.c0()
                }
                0 -> id = idAdapter.a(reader) ?: throw b.m("id",
                        "id", reader)
                1 -> title = titleAdapter.a(reader) ?: throw b.m("title", "title", reader)
                2 -> {
                    // Unlike the other properties, a null value is accepted here and no exception
                    // is raised.
                    currencyCode = currencyCodeAdapter.a(reader)
                    // Clears the default-value bit so the parsed currency code is used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> price = priceAdapter.a(reader) ?: throw b.m("price", "price", reader)
                // status is read, and later written, with titleAdapter, since both are plain
                // strings; no separate adapter is kept for it.
                4 -> status = titleAdapter.a(reader) ?: throw b.m("status", "status", reader)
                5 -> alcohol = alcoholAdapter.a(reader) ?: throw b.m("alcohol",
                        "alcohol", reader)
                6 -> units = unitsAdapter.a(reader) ?: throw b.m("units", "units", reader)
            }
        }
        reader.f()
        // Synthetic constructor that applies defaults according to the mask
        val localConstructor = constructorRef ?: NetworkVariation::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Double::class.javaPrimitiveType, String::class.java,
                 Boolean::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
                b.c).also { constructorRef = it }
        // Missing names are caught here rather than in the loop: a name that never appeared leaves
        // its local null and reaches the matching b.g throw, while currencyCode is passed through
        // even when null.
        return localConstructor.newInstance(id ?: throw b.g("id", "id", reader),
                title ?: throw b.g("title", "title", reader), currencyCode, price ?: throw b.g("price",
                "price", reader), status ?: throw b.g("status", "status", reader),
                alcohol ?: throw b.g("alcohol", "alcohol", reader),
                units ?: throw b.g("units", "units", reader), mask0, null)
    }

    /**
     * Null is rejected outright; properties are written in the same order as options, with status
     * going through titleAdapter.
     */
    override fun f(writer: y_2, value_: NetworkVariation?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.s("id")
            idAdapter.f(writer, value_.id)
            writer.s("title")
            titleAdapter.f(writer, value_.title)
            writer.s("currency_code")
            currencyCodeAdapter.f(writer, value_.currency)
            writer.s("price")
            priceAdapter.f(writer, value_.price)
            writer.s("status")
            titleAdapter.f(writer, value_.status)
            writer.s("alcohol")
            alcoholAdapter.f(writer, value_.alcohol)
            writer.s("units")
            unitsAdapter.f(writer, value_.units)
            writer.h()
        }
    }
}
