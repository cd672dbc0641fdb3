/*
 * Holds a property reference reading isSecondResend from a LoginState.
 */
package app.courier.login

object SecondResendProperty {
    val instance = LoginState::isSecondResend
}
