package app.courier.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel

/**
 * Requests the supported countries, feeds the first country into the state
 * and starts the follow-up job for it.
 * On failure, publishes a login-failure event.
 */
class SupportedCountriesRequest(
    private val viewModel: LoginFragmentViewModel
) {
    suspend operator fun invoke() {
        when (val result = viewModel.shiftStatusRepository.getShiftStatus(false)) {
            is w.j.d.a.c -> {
                val supportedCountries = result.h.supportedCountries
                val firstCountry = supportedCountries.firstOrNull()
                synchronized(viewModel) {
                    viewModel.state.value = viewModel.state.value.copy(
                        selectedCountry = firstCountry,
                        phoneNumberLength = firstCountry?.phoneDigitsCountWithoutCode ?: 0,
                        supportedCountries = supportedCountries
                    )
                }
                if (firstCountry != null) {
                    viewModel.viewModelScope.launch {
                        updateCountryInfo(viewModel)
                    }
                }
                if (supportedCountries.isEmpty()) {
                    Timber.w("CountryRepository.getSupportedCounties() -> list is empty")
                }
            }
            is w.j.d.a.b -> {}
        }
        if (result is w.j.d.a.b) {
            viewModel.events.offer(LoginEvent.LoginFailure(result))
        }
    }
}
