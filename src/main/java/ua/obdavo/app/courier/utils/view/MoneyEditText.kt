package ua.obdavo.app.courier.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import app.model.BalanceValue
import app.money.input.MoneyInputFilter

/** An amount field: takes only what makes a money amount (whole units and up to two decimals). */
class MoneyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Up to seven whole digits, then up to two decimals after a dot or comma: 1234567,89 matches,
     * 12.345 does not.
     */
    val pattern = """\d{0,7}([.,]\d{0,2})?"""

    init {
        filters = arrayOf(MoneyInputFilter(this))
    }

    fun sanitize(text: String): String = text.filterNot { it.isWhitespace() }

    // balance: the balance screen shows its amount here and hears the amount typed
    private var valueWatcher: TextWatcher? = null

    fun setValue(value: BalanceValue) {
        val shown = sanitize(text.toString()).replace(',', '.').toBigDecimalOrNull()
        // Rewrites only when the amount differs; compareTo ignores scale, so 5.0 shown for 5 keeps
        // its text and caret.
        if (shown == null || shown.compareTo(value.amount) != 0) {
            setText(value.amount.toPlainString())
            setSelection(length())
        }
    }

    fun setOnValueChangedListener(listener: ((Float) -> Unit)?) {
        // The old watcher goes first so watchers never pile up; null just removes it, and text
        // that is no Float is not reported.
        valueWatcher?.let { removeTextChangedListener(it) }
        valueWatcher = listener?.let { onValue ->
            doAfterTextChanged { text -> sanitize(text.toString()).replace(',', '.').toFloatOrNull()?.let(onValue) }
        }
    }
}
