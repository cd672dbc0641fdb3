package app.courier.login

import ua.obdavo.courier_app.R

/**
 * Observes LoginState.isSecondResend and updates the tertiary button text
 * between "get code via call" and "send sms code".
 */
class SendButtonTextObserver(
    private val fragment: LoginFragment
) : (Boolean) -> Unit {
    override operator fun invoke(sendByCall: Boolean) {
        // True picks the call label, false the SMS label.
        val textRes = if (sendByCall) {
            R.string.login_button_get_code_through_call
        } else {
            R.string.login_button_send_sms_code
        }
        // Does nothing once the binding is gone.
        fragment.binding?.buttonResendCode?.setText(textRes)
    }
}
