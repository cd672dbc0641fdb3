/*
 * Gives the splash screen one startup call. It fetches shift status with forced set to true and,
 * on success, updates country info when a courier country code exists. It then returns only the
 * minimum app version. A failure is returned unchanged with its ApiError.
 */
package ua.obdavo.app.courier.ui.splash

import androidx.lifecycle.ViewModel
import auth.model.AuthRepository as SessionCache
import app.courier.domain.repository.ShiftStatusRepository
import app.courier.domain.usecase.GetAndUpdateCountryInfoUseCase
import app.courier.usecase.country.GetCourierCountryCodeUseCase
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

class SplashViewModel(
    private val startupInfoRepository: ShiftStatusRepository,
    val sessionCache: SessionCache,
    private val getCourierCountryCodeUseCase: GetCourierCountryCodeUseCase,
    private val getAndUpdateCountryInfoUseCase: GetAndUpdateCountryInfoUseCase,
) : ViewModel() {

    suspend fun getStartupInfo(): ApiResult<String, ApiError> {
        return when (val result = startupInfoRepository.getShiftStatus(forced = true)) {
            is ApiResult.ApiSuccess -> {
                val startupInfo = result.value
                // A null country code skips the country update. The update's return value is not
                // inspected, so its result never replaces the successful status result.
                getCourierCountryCodeUseCase.execute()?.let { countryCode ->
                    getAndUpdateCountryInfoUseCase(countryCode)
                }
                ApiResult.ApiSuccess(startupInfo.minAppVersion)
            }
            is ApiResult.ApiFailure -> result
        }
    }

}
