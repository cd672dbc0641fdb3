/*
 * Declares one suspend lookup of CountryInfo for a country code, yielding it or an ApiError.
 */
package app.courier.domain.repository

import k.a.a.a.x.balance.country.CountryInfo
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface DetailsRepository {
    suspend fun getDetails(
        countryCode: String
    ): ApiResult<CountryInfo, ApiError>
}
