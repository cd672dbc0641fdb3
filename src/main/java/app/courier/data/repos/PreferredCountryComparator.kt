/*
 * Sorts countries so that those whose ISO2 code equals the given code come first, because Booleans
 * are compared in reverse order (true before false).
 */
package app.courier.data.repos

import k.a.a.a.x.balance.country.SupportedCountry

class PreferredCountryComparator(private val iso2CountryName: String?) : Comparator<SupportedCountry> {
    override fun compare(object1: SupportedCountry?, object2: SupportedCountry?): Int {
        // Comparing object2's match against object1's returns a positive number when only object2
        // matches, so object2 goes first. Two matches or two non-matches return 0.
        return object2?.iso2Code.equals(iso2CountryName).compareTo(object1?.iso2Code.equals(iso2CountryName))
    }
}
