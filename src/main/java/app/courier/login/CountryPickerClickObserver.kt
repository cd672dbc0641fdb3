/*
 * Each time the supported list arrives, replaces the flag label's click listener with one that
 * captures that list. A click builds picker items, inflates a vertical RecyclerView and shows it
 * in a cancelable themed dialog. CountrySelectedHandler receives item clicks along with a shared
 * reference that is filled with the dialog only after it is shown.
 */
package app.courier.login

import android.app.Dialog
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import k.a.a.a.x.balance.country.SupportedCountry
import app.login.country.CountryAdapter
import app.login.country.CountryFlagMapper
import app.login.country.CountryItemState
import kotlin.jvm.internal.Ref
import ua.obdavo.courier_app.R
import java.util.Locale

/**
 * Observes LoginState.supportedCountries and wires a click listener
 * that shows a country-picker dialog when the tvCountryFlagLabel is clicked.
 */
class CountryPickerClickObserver(
    private val fragment: LoginFragment
) : (List<SupportedCountry>) -> Unit {
    override operator fun invoke(supportedCountries: List<SupportedCountry>) {
        fragment.requireBinding.tvCountryFlagLabel.setOnClickListener {
            // With no countries, a tap does nothing and no dialog opens.
            if (supportedCountries.isEmpty()) return@setOnClickListener

            val countryStateList = mutableListOf<CountryItemState>()

            for (country in supportedCountries) {
                // Names the country from its ISO code in the device's default locale, not from
                // server data.
                val countryLocationName = Locale("", country.iso2Code).displayCountry
                val countryFlag = CountryFlagMapper.flagResourceFor(country)

                // Countries without a flag resource yield null and are left out of the list, so
                // the picker may show fewer items than were supplied.
                val countryState = countryFlag?.let {
                    CountryItemState(
                        supportedCountry = country,
                        name = countryLocationName,
                        flag = it
                    )
                }
                countryState?.let { countryStateList.add(it) }
            }

            val inflater = fragment.requireActivity().layoutInflater
            val contentView = inflater.inflate(R.layout.layout_countries, null)
            val rvCountries = contentView.findViewById<RecyclerView>(R.id.rvCountries)!!
            rvCountries.layoutManager = LinearLayoutManager(
                fragment.requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            // Created empty because the dialog does not exist yet when the adapter and handler are
            // built; it is set below once the dialog is shown.
            val dialogRef = Ref.ObjectRef<AlertDialog?>()
            val countryAdapter = CountryAdapter(
                onItemClickListener = CountrySelectedHandler(
                    fragment = fragment,
                    dialogRef = dialogRef,
                    countries = countryStateList
                )
            )
            // The handler receives the same list instance that the adapter displays.
            countryAdapter.submitList(countryStateList)

            rvCountries.adapter = countryAdapter

            val alertDialog = AlertDialog.Builder(
                ContextThemeWrapper(
                    fragment.requireContext(),
                    R.style.Theme_ObdavoCourier_Alert_Support
                )
            )
                .setCancelable(true)
                .setView(contentView)
                .create()

            alertDialog.show()

            dialogRef.element = alertDialog
        }
    }
}
