/*
 * Handles key releases in the SMS code fields. Listed key codes advance focus. Delete clears the
 * current field, reports the new code text and steps back to the previous field.
 */
package app.sms.input

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ua.obdavo.app.courier.ui.custom.InputSmsCode
import ua.obdavo.courier_app.R

class SmsKeyListener(private val smsInput: InputSmsCode) : View.OnKeyListener {

    /**
     * Only AppCompatEditText views on key release are handled, and the result is always false, so
     * the event continues to normal handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean =
        if (v is AppCompatEditText) {
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    2, 5, 6 -> {
                        InputSmsCode.moveFocus(smsInput, v)
                    }
                    KeyEvent.KEYCODE_DEL -> {
                        // Clears the field and moves focus back to the previous one
                        v.setText("")
                        smsInput.onChangedInput?.invoke(smsInput.text)
                        (when (v.id) {
                            R.id.edtSms2 -> smsInput.binding.firstInput
                            R.id.edtSms3 -> smsInput.binding.secondInput
                            R.id.edtSms4 -> smsInput.binding.thirdInput
                            else -> null
                        })?.run {
                            requestFocus()
                            // Puts the caret after the previous field's text; a null text throws
                            // through the !! here.
                            setSelection(text?.length!!)
                        }
                    }
                }
            }
            false
        } else false
}
