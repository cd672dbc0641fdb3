/*
 * Reacts to a selected country by showing the flag label, limiting phone input length, setting the
 * mask hint and dial code, and drawing the flag with a down arrow. A null country only hides the
 * label.
 */
package app.courier.login

import android.text.InputFilter
import android.view.View
import k.a.a.a.x.balance.country.SupportedCountry
import app.login.country.CountryFlagMapper
import ua.obdavo.courier_app.R

/**
 * Observes LoginState.selectedCountry and updates:
 * flag label visibility, phone number filter, mask hint, phone code label and flag icon.
 */
class CountryFlagObserver(
    private val fragment: LoginFragment
) : (SupportedCountry?) -> Unit {
    override operator fun invoke(selectedCountry: SupportedCountry?) {
        fragment.requireBinding.tvCountryFlagLabel.visibility =
            if (selectedCountry != null) View.VISIBLE else View.GONE

        val binding = fragment.binding ?: return

        if (selectedCountry != null) {
            // A country with no flag resource gives 0, which draws no left icon.
            val countryCodeFlagColor = CountryFlagMapper.flagResourceFor(selectedCountry) ?: 0

            // Example: phoneDigitsCountWithoutCode 9 lets codeInput hold at most 9 characters, and
            // this array replaces any earlier filters.
            binding.codeInput.filters = arrayOf(
                InputFilter.LengthFilter(selectedCountry.phoneDigitsCountWithoutCode)
            )

            binding.codeInput.hint = selectedCountry.mask
            binding.tvCountryCodeLabel.text = "+${selectedCountry.phoneCode}"

            binding.tvCountryFlagLabel.setCompoundDrawablesWithIntrinsicBounds(
                countryCodeFlagColor, 0, R.drawable.ic_arrow_down_small, 0
            )
        }
    }
}
