/*
 * Tracks the four SMS code fields. It copies each field's text into the matching digit of the
 * shared InputSmsCode, then advances focus once that field holds non-blank text.
 */
package app.sms.input

import ua.obdavo.app.courier.ui.custom.InputSmsCode
import ua.obdavo.app.courier.ui.custom.JumpingFocusEditText
import ua.obdavo.courier_app.R

class SmsFocusListener(
    private val smsCode: InputSmsCode
) : JumpingFocusEditText.TextChangeListener {

    override fun onTextChanged(editText: JumpingFocusEditText, text: CharSequence?) {
        // A null text becomes an empty string, so clearing a field stores "" as its digit.
        val textString = text?.toString().orEmpty()
        // Fields with other ids store nothing but can still move focus below.
        when (editText.id) {
            R.id.edtSms1 -> smsCode.digits.digit1 = textString
            R.id.edtSms2 -> smsCode.digits.digit2 = textString
            R.id.edtSms3 -> smsCode.digits.digit3 = textString
            R.id.edtSms4 -> smsCode.digits.digit4 = textString
        }
        if (textString.isNotBlank()) {
            InputSmsCode.moveFocus(smsCode, editText)
        }
    }
}
