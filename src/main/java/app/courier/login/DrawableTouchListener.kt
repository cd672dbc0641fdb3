/*
 * Treats a finger lift at or right of the edit text's right drawable width as a pencil tap. Such a
 * tap empties the four SMS digits, refreshes the input and notifies its change callback, then
 * resets the resend fields and otpSent in the shared state and consumes the event. All other
 * touches return false and pass through.
 */
package app.courier.login

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.FragmentLoginBinding

/**
 * Consumes taps on the right drawable (edit pencil), clears the SMS-code field
 * and resets the resend state so the user can re-enter the phone number.
 */
@SuppressLint("ClickableViewAccessibility")
class DrawableTouchListener(
    private val editText: AppCompatEditText,
    private val fragment: LoginFragment,
    private val binding: FragmentLoginBinding,
    rightIcon: Int,
    textColorRes: Int,
    smsCodeVisible: Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val downX = event?.action == MotionEvent.ACTION_UP
        val tappedDrawable = downX && event?.rawX?.let { touchX ->
            val drawableRight = editText.right
            // Index 2 of compoundDrawables is the right drawable; SmsCodeVisibilityObserver
            // installs this listener only when it sets the pencil icon there.
            val drawableWidth = editText.compoundDrawables[2].bounds.width()
            touchX >= (drawableRight - drawableWidth)
        } == true
        if (tappedDrawable) {
            binding.inputSmsCode.digits.apply {
                digit1 = ""
                digit2 = ""
                digit3 = ""
                digit4 = ""
            }
            binding.inputSmsCode.updateFields()
            binding.inputSmsCode.onChangedInput?.invoke(binding.inputSmsCode.text)

            val viewModel = fragment.viewModel
            synchronized(viewModel) {
                // Written directly without reduceState, unlike the phone watcher and checkbox
                // listener.
                viewModel.state.value = viewModel.state.value.copy(
                    resendCount = 0,
                    resendSMSVisible = false,
                    isSecondResend = false,
                    otpSent = false
                )
            }

            return true
        }
        return false
    }
}
