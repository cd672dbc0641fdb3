/*
 * Fetches shift status and takes its supported countries. On success, it stores the list, selects
 * the first country and sets phoneNumberLength from it under the view model's lock, then launches
 * updateCountryInfo in viewModelScope when a country exists. A failure result is sent to events as
 * LoginEvent.Failure.
 */
package app.courier.login

import androidx.lifecycle.viewModelScope
import app.model.ApiResult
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
        val result = viewModel.shiftStatusRepository.getShiftStatus(false)
        when (result) {
            is ApiResult.ApiSuccess -> {
                val supportedCountries = result.value.supportedCountries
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
            is ApiResult.ApiFailure -> {}
        }
        if (result is ApiResult.ApiFailure) {
            // trySend does not suspend, so if the channel cannot accept the event it is dropped
            // rather than waited on.
            viewModel.events.trySend(LoginEvent.Failure(result))
        }
    }
}
