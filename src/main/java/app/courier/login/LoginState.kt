/*
 * Immutable snapshot of the login screen's phone, country, terms, one-time-code and banner data,
 * updated by copying.
 */
package app.courier.login

import k.a.a.a.x.balance.country.SupportedCountry
import app.reachability.state.ReachabilityStatus

data class LoginState(
    val phoneNumber: String,
    val phoneNumberLength: Int,
    val selectedCountry: SupportedCountry?,
    val supportedCountries: List<SupportedCountry>,
    val tosAccepted: Boolean,
    val tosUrl: String?,
    val progressBarVisible: Boolean,
    val buttonEnabled: Boolean,
    val otpCode: String,
    val resendCount: Int,
    val resendSMSVisible: Boolean,
    val isSecondResend: Boolean,
    @JvmField val otpSent: Boolean,
    val errorBanner: ReachabilityStatus,
)
