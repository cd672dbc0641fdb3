/*
 * Holds one country row: the supported-country data, a display name and a flag drawable resource
 * id.
 */
package app.login.country

import androidx.annotation.DrawableRes
import k.a.a.a.x.balance.country.SupportedCountry

data class CountryItemState(
    val supportedCountry: SupportedCountry,
    val name: String,
    @DrawableRes val flag: Int
)
