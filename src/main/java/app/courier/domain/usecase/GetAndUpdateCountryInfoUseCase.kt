/*
 * Fetches details for a country code and, only on success, stores its support phones, support bots
 * and receipt-sending flag in the startup cache before returning the result unchanged. On failure
 * the cache keeps its previous values.
 */
package app.courier.domain.usecase

import k.a.a.a.x.balance.country.CountryInfo
import app.courier.domain.repository.DetailsRepository
import ua.obdavo.app.courier.domain.cache.StartupCache
import app.model.ApiResult
import app.model.ApiResult.ApiSuccess
import ua.obdavo.app.courier.data.models.ApiError

class GetAndUpdateCountryInfoUseCase(
    private val countryInfoRepository: DetailsRepository,
    private val startupCache: StartupCache
) {

    suspend operator fun invoke(countryCode: String): ApiResult<CountryInfo, ApiError> {
        val countryInfo = countryInfoRepository.getDetails(countryCode)
        if (countryInfo is ApiSuccess) {
            startupCache.putSupportPhones(countryInfo.value.supportPhones)
            startupCache.putSupportBots(countryInfo.value.supportBots)
            startupCache.putReceiptSendingEnabled(countryInfo.value.receiptSendingEnabled)
        }
        return countryInfo
    }
}
