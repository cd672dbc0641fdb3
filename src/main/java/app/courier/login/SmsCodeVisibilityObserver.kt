/*
 * Switches the login screen between phone entry and code entry from one flag. When visible, it
 * shows the code label and input, greys the phone field, makes it unfocusable and adds a pencil
 * whose tap is handled by DrawableTouchListener. When hidden, it removes the pencil and listener,
 * focuses the phone field and forces the keyboard. The main button reads sign in or send code to
 * match.
 */
package app.courier.login

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import ua.obdavo.courier_app.R

/**
 * Toggles the SMS-entry UI:
 * SMS-code label/input visibility, pencil icon and text colour on codeInput,
 * its focusability, drawable touch listener (edit), showing the keyboard and the button label.
 */
class SmsCodeVisibilityObserver(
    private val fragment: LoginFragment
) : (Boolean) -> Unit {
    override operator fun invoke(smsCodeVisible: Boolean) {
        // Returns early when the view binding is gone, so no view is touched.
        val binding = fragment.binding ?: return

        binding.tvSmsCodeLabel.visibility = if (smsCodeVisible) View.VISIBLE else View.GONE
        binding.inputSmsCode.visibility = if (smsCodeVisible) View.VISIBLE else View.GONE

        val rightIcon = if (smsCodeVisible) {
            R.drawable.ic_pencil_edit_button
        } else {
            0
        }

        val textColorRes = if (smsCodeVisible) {
            R.color.gray
        } else {
            R.color.color_login_phone_num
        }

        // Set Drawable und Farbe
        with(binding.codeInput) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            // Turning focus off while the code is shown stops the phone number from being edited.
            isFocusableInTouchMode = !smsCodeVisible
            isFocusable = !smsCodeVisible
        }

        if (smsCodeVisible) {
            binding.codeInput.setOnTouchListener(
                DrawableTouchListener(
                    editText = binding.codeInput,
                    fragment = fragment,
                    binding = binding,
                    rightIcon = rightIcon,
                    textColorRes = textColorRes,
                    smsCodeVisible = smsCodeVisible
                )
            )
        } else {
            // Clearing the listener means taps in the pencil area no longer reset the state once
            // the field is editable again.
            binding.codeInput.setOnTouchListener(null)
            binding.codeInput.requestFocus()
            val imm = binding.codeInput.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.codeInput, InputMethodManager.SHOW_FORCED)
        }

        binding.buttonLoginAction.text = fragment.getString(
            if (smsCodeVisible) R.string.login_button_sign_in else R.string.login_button_send_sms_code
        )
    }
}
