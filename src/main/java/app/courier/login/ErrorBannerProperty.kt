/*
 * Holds a property reference reading errorBanner from a LoginState.
 */
package app.courier.login

object ErrorBannerProperty {
    val instance = LoginState::errorBanner
}
