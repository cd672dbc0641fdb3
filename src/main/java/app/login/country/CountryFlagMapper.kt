/*
 * Maps a supported country's ISO2 code to a flag drawable for five codes. Every other code yields
 * null, so callers must handle the case where no flag is found.
 */
package app.login.country

import androidx.annotation.DrawableRes
import k.a.a.a.x.balance.country.SupportedCountry
import ua.obdavo.courier_app.R

object CountryFlagMapper {
@DrawableRes
fun flagResourceFor(supportedCountry: SupportedCountry): Int? = when (supportedCountry.iso2Code) {
    "UA" -> R.drawable.flag_ukraine
    "GR" -> R.drawable.flag_greece
    "CY" -> R.drawable.flag_cyprus
    "NL" -> R.drawable.flag_netherelands
    "FR" -> R.drawable.flag_france
    else -> null
}
}
