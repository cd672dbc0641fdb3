/*
 * Finds the logged-in courier's country ISO code. It matches the courier's phone number against
 * the phone codes of the supported countries from shift status, reading both with fresh and forced
 * set to false.
 */
package app.courier.usecase.country

import auth.model.AuthRepository
import app.courier.domain.repository.ShiftRepository
import app.courier.domain.repository.ShiftStatusRepository

class GetCourierCountryCodeUseCase(
    private val sessionCache: AuthRepository,
    private val courierRepository: ShiftRepository,
    private val startupInfoRepository: ShiftStatusRepository
) {

    /**
     * Returns null when logged out, when a fetch is not a success, when phone or
     * supportedCountries is null, or when nothing matches. With codes "+1" and "+12" and phone
     * "+1234", list order decides the result.
     */
    suspend fun execute(): String? {
        if (sessionCache.isLoggedIn().not()) {
            return null
        }

        val courier = courierRepository.getCourier(fresh = false)
            .asSuccessOrNull()
            ?.value
            ?: return null

        val startupInfo = startupInfoRepository.getShiftStatus(forced = false)
            .asSuccessOrNull()
            ?.value
            ?: return null

        // The country is the first one whose phone code prefixes the courier's phone number
        return startupInfo.supportedCountries
            ?.filter { country ->
                courier.phone?.let { phone ->
                    phone.startsWith(prefix = country.phoneCode)
                } == true
            }
            ?.firstOrNull()?.iso2Code
    }
}
