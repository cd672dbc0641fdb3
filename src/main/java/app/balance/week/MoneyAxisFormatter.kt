/*
 * Chart value formatter that prints the Float in its default form, for example 150f as "150.0",
 * then a space and the text h.t1 returns.
 */
package app.balance.week

import com.github.mikephil.charting.formatter.ValueFormatter
import w.g.c.w.l.h
import app.model.CurrencyUnit

internal class MoneyAxisFormatter(
    private val holder: WeekDiagramHolder,
    private val currency: CurrencyUnit,
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String =
        "${value} ${h.t1(currency, holder.itemView.context)}"
}
