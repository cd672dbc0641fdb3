/*
 * Passes every text change of one JumpingFocusEditText on to the listener in its watcherRef, when
 * that reference is set and get returns a listener. The before and after hooks do nothing.
 */
package app.sms.input

import android.text.Editable
import android.text.TextWatcher
import ua.obdavo.app.courier.ui.custom.JumpingFocusEditText

class SmsTextWatcher(private val editText: JumpingFocusEditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.watcherRef?.get()?.onTextChanged(editText, s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
