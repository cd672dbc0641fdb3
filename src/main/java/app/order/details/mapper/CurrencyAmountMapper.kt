package app.order.details.mapper

import android.content.Context

class CurrencyAmountMapper(
   private val context: Context
) {

    fun formatPrice(from: w.j.d.c): String {
        return w.g.c.w.l.h.J0(from, context, false, 2)
    }
}
