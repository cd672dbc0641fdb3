/*
 * Checks whether a country code matches the courier's account: fetches the courier, then the
 * supported countries, each unforced, and returns the first failure unchanged.
 */
package app.courier.locale.usecase

import app.courier.domain.repository.ShiftRepository
import app.courier.domain.repository.ShiftStatusRepository
import app.model.ApiResult
import ua.obdavo.app.courier.data.models.ApiError

class IsCourierAtCountryUseCase(
    private val courierRepository: ShiftRepository,
    private val startupInfoRepository: ShiftStatusRepository
) {
    suspend operator fun invoke(countryCode: String): ApiResult<Boolean, ApiError> {
        val courier = when (val courierState = courierRepository.getCourier(false)) {
            is ApiResult.ApiSuccess -> courierState.value
            is ApiResult.ApiFailure -> return courierState
        }

        val supportedCountries = when (val startupInfoState = startupInfoRepository.getShiftStatus(forced = false)) {
            is ApiResult.ApiSuccess -> startupInfoState.value.supportedCountries
            is ApiResult.ApiFailure -> return startupInfoState
        }

        // True only when one supported country has a phone code that prefixes the courier's phone
        // text and also has the given ISO2 code; an empty list yields false.
        val isCountryRelatedToAccount = supportedCountries
            .any { courier.phone.toString().startsWith(it.phoneCode) && it.iso2Code == countryCode}

        return ApiResult.ApiSuccess(isCountryRelatedToAccount)
    }
}
