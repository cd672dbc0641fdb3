/*
 * Reads and writes NetworkWeeklyBonus under points_quantity, amount and currency_code. The method
 * a stores each value in a nullable local, throws through b.m when a listed name carries null and
 * through b.g when one never appears. It then calls the constructor directly, since no property
 * has a default, so no mask or reflection is needed. The method f writes the three names in the
 * same order.
 */
package ua.obdavo.app.courier.data.models

import w.k.a.c0_2
import w.k.a.e0.b
import w.k.a.o
import w.k.a.t_2
import w.k.a.y_2

class NetworkWeeklyBonusJsonAdapter(moshi: c0_2) : o<NetworkWeeklyBonus>() {
    /**
     * The order here fixes branch numbers 0 to 2 in a: points_quantity, then amount, then
     * currency_code.
     */
    private val options: t_2.a = t_2.a.a("points_quantity", "amount",
                "currency_code")

    private val pointsQuantityAdapter: o<Long>

    private val amountAdapter: o<Double>

    private val currencyCodeAdapter: o<String>
    init {
        val types = emptySet<Annotation>()
        // The primitive long and double classes match the non-null Long and Double properties they
        // serve.
        pointsQuantityAdapter = moshi.d(Long::class.javaPrimitiveType, types, "pointsQuantity")
        amountAdapter = moshi.d(Double::class.javaPrimitiveType, types, "amount")
        currencyCodeAdapter = moshi.d(String::class.java, types, "currencyCode")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkWeeklyBonus)"
    }

    override fun a(reader: t_2): NetworkWeeklyBonus {
        reader.c()
        var pointsQuantity: Long? = null
        var amount: Double? = null
        var currencyCode: String? = null
        while (reader.j()) {
            when (reader.W(
                    options
                )) {
                -1 -> {
                    // Unlisted names end here and leave all three locals unchanged.
                    reader.b0()
                    reader.c0()
                }
                0 -> pointsQuantity = pointsQuantityAdapter.a(
                        reader
                    ) ?: throw b.m(
                        "pointsQuantity",
                        "points_quantity",
                        reader
                    )
                1 -> amount = amountAdapter.a(
                        reader
                    ) ?: throw b.m(
                        "amount",
                        "amount",
                        reader
                    )
                2 -> currencyCode = currencyCodeAdapter.a(
                        reader
                    ) ?: throw b.m(
                        "currencyCode",
                        "currency_code",
                        reader
                    )
            }
        }
        reader.f()
        // If a name repeats, the last value read wins, since each branch simply overwrites its
        // local.
        return NetworkWeeklyBonus(
                pointsQuantity ?: throw b.g("pointsQuantity", "points_quantity",
                        reader),
                amount ?: throw b.g("amount", "amount", reader),
                currencyCode ?: throw b.g("currencyCode", "currency_code", reader))
    }

    override fun f(writer: y_2, value_: NetworkWeeklyBonus?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.s("points_quantity")
            pointsQuantityAdapter.f(writer, value_.pointsQuantity)
            writer.s("amount")
            amountAdapter.f(writer, value_.amount)
            writer.s("currency_code")
            currencyCodeAdapter.f(writer, value_.currencyCode)
            writer.h()
        }
    }
}
