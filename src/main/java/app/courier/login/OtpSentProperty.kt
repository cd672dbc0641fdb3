/*
 * Reads the one-time-code-sent flag from a login state snapshot.
 */
package app.courier.login

object OtpSentProperty {
    fun get(state: LoginState): Boolean {
        return state.otpSent
    }
}
