/*
 * Callback for a picked country: it writes the country and its digit count into the login state,
 * starts the view model's follow-up work and closes the dialog.
 */
package app.courier.login

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.login.country.CountryItemState
import k.a.a.a.x.balance.country.SupportedCountry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CountrySelectedHandler(
    private val fragment: LoginFragment,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val countries: List<CountryItemState>,
) : (CountryItemState) -> Unit {

    override fun invoke(country: CountryItemState) {
        val viewModel = fragment.viewModel
        val supportedCountry = country.supportedCountry
        // Locking on the view model keeps this read, copy and write of state from interleaving
        // with other writers holding the same lock.
        synchronized(viewModel) {
            viewModel.state.value = viewModel.reduceState(
                viewModel.state.value.copy(
                    phoneNumberLength = supportedCountry.phoneDigitsCountWithoutCode,
                    selectedCountry = supportedCountry
                )
            )
        }
        // This is launched rather than awaited, so the dialog closes before onCountrySelected
        // finishes.
        viewModel.viewModelScope.launch {
            viewModel.onCountrySelected()
        }
        dialogRef.element?.dismiss()
    }
}
