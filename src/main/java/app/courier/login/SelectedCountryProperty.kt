/*
 * Holds a property reference reading selectedCountry from a LoginState.
 */
package app.courier.login

object SelectedCountryProperty {
    val instance = LoginState::selectedCountry
}
