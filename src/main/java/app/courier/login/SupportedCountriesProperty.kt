/*
 * Holds a property reference reading supportedCountries from a LoginState.
 */
package app.courier.login

object SupportedCountriesProperty {
    val instance = LoginState::supportedCountries
}
