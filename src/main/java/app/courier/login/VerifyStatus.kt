/*
 * Result signal sent after an OTP check, with success as its one case.
 */
package app.courier.login

sealed class VerifyStatus {

    object VerifySucceeded : VerifyStatus()
}
