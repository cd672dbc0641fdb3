package w.g.c.w.l

import android.content.Context
import app.model.BalanceValue
import app.model.CurrencyUnit
import java.math.RoundingMode
import ua.obdavo.courier_app.R

/** The currency's sign as the app shows it after an amount; none for XXX (no currency). */
fun CurrencyUnit.t1(context: Context): String = when (this) {
    CurrencyUnit.UAH -> context.getString(R.string.currency_uah)
    CurrencyUnit.XXX -> ""
}

/** The amount with [fractionDigits] decimals and its currency's sign ("120.00 ₴", "45.50 ₴"); [signed] adds "+" to a positive one. */
fun BalanceValue.J0(context: Context, signed: Boolean = false, fractionDigits: Int = 2): String {
    val number = amount.setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString()
    val sign = if (signed && amount.signum() > 0) "+" else ""
    return "$sign$number ${currency.t1(context)}".trim()
}
