/*
 * Gets startup info from the courier API and works out the device's country, trying the SIM first,
 * then the network (or, on CDMA phones, the home operator's MCC), then the first configured
 * locale. The fixed list of supported countries is sorted so that the device's country comes
 * first. getShiftStatus keeps the last successful result in memory and writes its terms-of-service
 * link to StartupCache. Callers get the cached copy unless they force a reload. HTTP, network and
 * other errors become the matching ApiFailure types. Status codes that are not 4xx or 5xx throw
 * instead.
 */
package app.courier.data.repos

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.model.StatusRanges as HttpCodes
import app.model.Result as NetworkResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.cache.StartupCache
import app.courier.order.StartupInfo
import k.a.a.a.x.balance.country.SupportedCountry
import app.courier.domain.repository.ShiftStatusRepository
import java.io.IOException
import java.util.Locale

class StartupInfoRepositoryImpl(
    private val courierApi: CourierApi,
    private val startupCache: StartupCache,
    private val moshi: Moshi,
    private val context: Context
) : ShiftStatusRepository {

    /**
     * Stays null until a fetch succeeds and is never reset to null, so a failed call is retried on
     * the next request.
     */
    private var cachedStartupInfo: StartupInfo? = null

    override suspend fun getShiftStatus(forced: Boolean): ApiResult<StartupInfo, ApiError> {
        // A forced call always goes to the network, even when a cached value exists.
        if (forced || cachedStartupInfo == null) {
            val result = fetchStartupInfo()
            if (result is ApiResult.ApiSuccess) {
                val startupInfo = result.value
                // Only successful results reach the cache; a failure leaves the earlier cached
                // value and link in place.
                startupCache.setTermsOfServiceLink(startupInfo.termsOfServiceLink)
                this.cachedStartupInfo = startupInfo
            }
            return result
        } else {
            // The !! holds because this branch runs only when the field is non-null, and it is
            // never set back to null.
            return ApiResult.ApiSuccess(cachedStartupInfo!!)
        }
    }

    private suspend fun fetchStartupInfo(): ApiResult<StartupInfo, ApiError> {
        val apiResult = courierApi.getStartupInfo()
        return when (apiResult) {
            is NetworkResponse.Success -> {
                apiResult.data.let { result ->
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // The SIM code is used only if it has exactly two letters; for example, "ua"
                    // becomes "UA".
                    val simCountryIso = telephonyManager.simCountryIso
                    val countryIso = if (simCountryIso != null && simCountryIso.length == 2)
                        simCountryIso.uppercase(Locale.ENGLISH)
                    else {
                        // CDMA phones report the home operator's MCC instead of a country ISO code
                        val operatorCountryIso = if (telephonyManager.phoneType == TELEPHONY_MANAGER_PHONE_TYPE_CDMA) {
                            try {
                                // Reads the home operator system property through reflection.
                                val clz = Class.forName("android.os.SystemProperties")
                                val get = clz.getMethod("get", String::class.java)
                                val operator = get.invoke(clz, "ro.cdma.home.operator.numeric") as String
                                // The first three digits are compared to the PREFIX_CODE
                                // constants; any other value gives null, so the code falls back to
                                // the locale.
                                operator.substring(0, 3).toInt().let { mcc ->
                                    when (mcc) {
                                        PREFIX_CODE_UA -> "UA"
                                        PREFIX_CODE_CY -> "CY"
                                        else -> null
                                    }
                                }
                            } catch (e: Exception) {
                                // A missing class or method, an operator string shorter than three
                                // characters, or non-numeric digits all give null here.
                                null
                            }
                        } else telephonyManager.networkCountryIso
                        if (operatorCountryIso != null && operatorCountryIso.length == 2)
                            operatorCountryIso.uppercase(Locale.ENGLISH)
                        else {
                            // If the locale country is not two letters either, countryIso is null,
                            // no country matches in the comparator, and the list keeps its written
                            // order.
                            val country = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country
                            if (country != null && country.length == 2)
                                country.uppercase(Locale.ENGLISH)
                            else null
                        }
                    }

                    // A missing policy link becomes an empty string, and that empty string is what
                    // StartupCache stores.
                    val termsOfServiceLink = result.policyLinks?.courier?.termsOfService ?: ""

                    val supportedCountryList = mutableListOf(
                        SupportedCountry("380", 9, "UA", "\u0445\u0445 \u0445\u0445\u0445 \u0445\u0445 \u0445\u0445"),
                        SupportedCountry("357", 8, "CY", "\u0445\u0445 \u0445\u0445\u0445 \u0445\u0445\u0445"),
                        SupportedCountry("31", 9, "NL", "x xxxxxxxxx"),
                        SupportedCountry("33", 9, "FR", "x xx xx xx xx"),
                        SupportedCountry("30", 10, "GR", "xxx xxx xxxx")
                    )

                    if (supportedCountryList.size > 1) {
                        // sortWith is stable, so countries that do not match keep their relative
                        // order; with "FR" the order is FR, UA, CY, NL, GR.
                        supportedCountryList.sortWith(PreferredCountryComparator(countryIso))
                    }

                    ApiResult.ApiSuccess(
                        StartupInfo(
                            minAppVersion = result.minAppCourierVersion,
                            termsOfServiceLink = termsOfServiceLink,
                            supportedCountries = supportedCountryList
                        )
                    )
                }
            }
            is NetworkResponse.Failure -> {
                // The kind of throwable decides the failure type: HttpException becomes HttpError,
                // IOException becomes NetworkError, and anything else becomes ApiExceptionFailure.
                when (val error = apiResult.throwable) {
                    is HttpException -> {
                        val errorCode = error.code()
                        val errorBody = error.response()?.errorBody()
                        val apiErrorBody = errorBody?.let {
                            try {
                                // A body that cannot be read or parsed gives a null value, but the
                                // HTTP code is still reported.
                                moshi.adapter(ApiError::class.java).fromJson(JsonReader.of(errorBody.source()))
                            } catch (e: IOException) {
                                null
                            } catch (e: JsonDataException) {
                                null
                            }
                        }
                        // This throws instead of returning a failure, so the exception leaves
                        // getShiftStatus without being caught.
                        if (errorCode in HttpCodes.successRange)
                            throw IllegalArgumentException("Status code '$errorCode' is a successful HTTP response. If you mean to use a 200 code + error string to indicate an API error, use the ApiResult.apiFailure() factory.")

                        if (errorCode !in HttpCodes.errorRange) throw IllegalArgumentException("Status code '$errorCode' is not a HTTP failure response. Must be a 4xx or 5xx code.")
                        ApiFailure.HttpError(
                            code = errorCode,
                            value = apiErrorBody
                        )
                    }
                    is IOException -> ApiFailure.NetworkError(error)
                    else -> ApiFailure.ApiExceptionFailure(error)
                }
            }
        }
    }

    companion object {
        /**
         * Matches the platform value that TelephonyManager.phoneType returns for CDMA phones.
         */
        private const val TELEPHONY_MANAGER_PHONE_TYPE_CDMA = 2
        private const val PREFIX_CODE_UA = 255
        private const val PREFIX_CODE_CY = 280
    }
}
