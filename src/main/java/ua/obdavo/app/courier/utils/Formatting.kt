package ua.obdavo.app.courier.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.model.BalanceValue
import app.model.CurrencyUnit
import java.text.DecimalFormat

// Density-independent pixels to pixels, on the device's display
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

// The colour that the view's theme gives to a colour attribute; IllegalArgumentException where the theme has none
fun View.resolveColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    require(context.theme.resolveAttribute(attr, value, true)) { "The theme has no value for attribute $attr" }
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

// An amount as the app shows it: up to two decimals, then the currency (none for XXX)
fun BalanceValue.formatPrice(context: Context): String {
    val number = DecimalFormat("0.##").format(amount)
    return if (currency == CurrencyUnit.XXX) number else "$number ${currency.name}"
}
