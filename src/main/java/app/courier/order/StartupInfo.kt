/*
 * Groups the minimum app version, terms-of-service link and supported countries as one value.
 */
package app.courier.order

import k.a.a.a.x.balance.country.SupportedCountry

data class StartupInfo(val minAppVersion: String,
                       val termsOfServiceLink: String,
                       val supportedCountries: List<SupportedCountry>)
