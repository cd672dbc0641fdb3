/*
 * Checks each edit to a money field by rebuilding the text as it would read afterwards, then keeps
 * or rejects the whole edit.
 */
package app.money.input

import android.text.InputFilter
import android.text.Spanned
import ua.obdavo.app.courier.utils.view.MoneyEditText

class MoneyInputFilter(private val editText: MoneyEditText) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Replaces the dest span from dstart to dend with source, so typing 0 at the end of 12.5
        // gives 12.50.
        val sb = baseSequence(dest, dstart, source, dend)

        // An empty string drops the edit, while null lets it through unchanged.
        return if (editText.sanitize(sb.toString()).matches(Regex(editText.pattern)).not()) ""
        else null
    }

    private fun baseSequence(dest: Spanned, dstart: Int, source: CharSequence, dend: Int): StringBuilder {
        return StringBuilder()
            .append(dest.subSequence(0, dstart).toString())
            .append(source)
            .append(dest.subSequence(dend, dest.length).toString())
    }
}
