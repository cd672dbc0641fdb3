/*
 * Carries a nullable success flag from a phone verification.
 */
package app.courier.order

data class VerifyPhone(
    val success: Boolean?
)
