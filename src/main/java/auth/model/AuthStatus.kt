/*
 * Sign-in state, where a signed-out value carries its reason and isTokenExpired checks it for
 * TOKEN_EXPIRED.
 */
package auth.model

sealed class AuthStatus {
    data class SignedOut(val logoutReason: LogoutReason) : AuthStatus()
    object SignedIn : AuthStatus()

    val isTokenExpired
        get() = this is SignedOut && logoutReason == LogoutReason.TOKEN_EXPIRED
}
