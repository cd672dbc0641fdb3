/*
 * Fetches support details for a country code and maps them to CountryInfo. The raw Result from
 * getCountryInfo is first converted into an ApiResult. An HTTP failure becomes HttpError with its
 * body parsed by Moshi into ApiError when possible, an IOException becomes NetworkError, and
 * anything else becomes ApiExceptionFailure. On success, phone numbers and the receipt flag are
 * copied, and chat entries are built from Telegram and WhatsApp links paired with their store
 * install links.
 */
package app.courier.data.repos

import android.net.Uri
import app.data.api.CourierApi
import k.a.a.a.x.balance.bot.SupportBotUris
import k.a.a.a.x.balance.country.CountryInfo
import app.courier.domain.repository.DetailsRepository
import com.selronix.models.response.CountryInfoResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import app.model.ApiResult
import app.model.StatusRanges as HttpCodes
import app.model.Result as RawResult
import retrofit2.HttpException
import ua.obdavo.app.courier.data.models.ApiError

class CountryInfoRepositoryImpl(
    private val api: CourierApi,
    private val moshi: Moshi,
) : DetailsRepository {
    override suspend fun getDetails(countryCode: String): ApiResult<CountryInfo, ApiError> {
        // Converts the raw call result, parsing the error body of HTTP failures into an ApiError.
        val apiResult: ApiResult<CountryInfoResponse, ApiError> =
            when (val rawResult = api.getCountryInfo(countryCode)) {
                is RawResult.Success -> ApiResult.ApiSuccess(rawResult.data)
                is RawResult.Failure -> when (val error = rawResult.throwable) {
                    is HttpException -> {
                        // The ApiError is null when there is no response or error body, or when
                        // reading or parsing the body fails, so HttpError may carry a null
                        // ApiError.
                        val errorBody = error.response()?.errorBody()
                        val apiError = if (errorBody != null) {
                            try {
                                moshi.adapter(ApiError::class.java).fromJson(errorBody.source())
                            } catch (e: IOException) {
                                null
                            } catch (e: JsonDataException) {
                                null
                            }
                        } else {
                            null
                        }
                        val code = error.code()
                        // These checks throw IllegalArgumentException out of getDetails, instead
                        // of returning a failure, for a code in the success range or outside the
                        // error range.
                        require(code !in HttpCodes.successRange) {
                            "Status code '$code' is a successful HTTP response. If you mean to use a 200 code + error string to indicate an API error, use the ApiResult.apiFailure() factory."
                        }
                        require(code in HttpCodes.errorRange) {
                            "Status code '$code' is not a HTTP failure response. Must be a 4xx or 5xx code."
                        }
                        ApiResult.ApiFailure.HttpError(code, apiError)
                    }
                    is IOException -> ApiResult.ApiFailure.NetworkError(error)
                    else -> ApiResult.ApiFailure.ApiExceptionFailure(error)
                }
            }
        return when (apiResult) {
            is ApiResult.ApiSuccess -> {
                val model = apiResult.value
                val phones = model.supportPhoneNumbers
                // mutableSetOf keeps insertion order, so a Telegram entry always comes before a
                // WhatsApp one.
                val chats = mutableSetOf<SupportBotUris>()
                // An entry is added only when both the chat link and its matching store link are
                // present; either one being null skips that app.
                model.supportChats?.courier?.telegram?.let { link ->
                    model.courierChatAppLinks?.storeLinks?.telegram?.let { installLink ->
                        val botUri = Uri.parse(link)
                        val installUri = Uri.parse(installLink)
                        // 0: Telegram, 1: WhatsApp, -1: unknown app
                        val type =
                            when {
                                "tg" == botUri.scheme -> 0
                                // The checks run in order. Example: a wa.me bot link whose install
                                // link contains "telegram" gets 0, because the install-link check
                                // comes before the wa.me check.
                                installUri.toString().contains("telegram") -> 0
                                botUri.toString().contains("wa.me") -> 1
                                else -> -1
                            }
                        chats.add(SupportBotUris(botUri, installUri, type))
                    }
                }
                // This block reuses the same classification, so the type comes from the URIs'
                // content, not from reading the whatsapp field.
                model.supportChats?.courier?.whatsapp?.let { link ->
                    model.courierChatAppLinks?.storeLinks?.whatsapp?.let { installLink ->
                        val botUri = Uri.parse(link)
                        val installUri = Uri.parse(installLink)
                        // 0: Telegram, 1: WhatsApp, -1: unknown app
                        val type =
                            when {
                                "tg" == botUri.scheme -> 0
                                installUri.toString().contains("telegram") -> 0
                                botUri.toString().contains("wa.me") -> 1
                                else -> -1
                            }
                        chats.add(SupportBotUris(botUri, installUri, type))
                    }
                }
                // At most two chat entries result, one per app field.
                ApiResult.ApiSuccess(CountryInfo(phones, chats, model.receiptSendingEnabled))
            }
            is ApiResult.ApiFailure -> apiResult
        }
    }
}
