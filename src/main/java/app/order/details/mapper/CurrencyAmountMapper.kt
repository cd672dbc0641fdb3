/*
 * Returns the String J0 produces from a BalanceValue and the stored Context.
 */
package app.order.details.mapper

import app.model.BalanceValue
import android.content.Context

class CurrencyAmountMapper(
   private val context: Context
) {

    fun formatPrice(from: BalanceValue): String {
        return w.g.c.w.l.h.J0(from, context, false, 2)
    }
}
