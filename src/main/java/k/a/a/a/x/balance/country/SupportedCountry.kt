/*
 * Describes a supported country's phone code, digit count, ISO code and mask.
 */
package k.a.a.a.x.balance.country

data class SupportedCountry(
    val phoneCode: String,
    val phoneDigitsCountWithoutCode: Int,
    val iso2Code: String,
    val mask: String
)
