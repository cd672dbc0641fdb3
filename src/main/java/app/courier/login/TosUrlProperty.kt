/*
 * Reads the terms-of-service link, which may be null, from a login state.
 */
package app.courier.login

object TosUrlProperty {
    fun get(state: LoginState): String? {
        return state.tosUrl
    }
}
