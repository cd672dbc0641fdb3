/*
 * Gets a messaging token from the messaging client and, on success, passes it to the auth
 * repository's refreshToken call as jwt. A client failure is wrapped as ApiExceptionFailure, so
 * both paths give one ApiResult. That result is logged by kind, then narrowed to a Unit result.
 */
package app.courier.domain.usecase

import k.a.a.a.x.notifications.SupportDataSource
import app.courier.domain.repository.AuthRepository
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult
import app.model.Result

class SendDeviceTokenUseCase(
    private val loginRepository: AuthRepository,
    private val messagingClient: SupportDataSource,
) {

    suspend fun sendDeviceToken(): ApiResult<Unit, ApiError> {
        // Получаю deviceInstanceId
        val result: ApiResult<String, ApiError> = when (val token = messagingClient.getMessagingToken()) {
            is Result.Success ->
                loginRepository.refreshToken(
                    jwt = token.data
                )
            is Result.Failure -> ApiResult.ApiFailure.ApiExceptionFailure(token.throwable)
        }

        // Обработка deviceInstanceId result
        if (result is ApiResult.ApiSuccess) {
            val token = result.value
            Timber.i("Device token successfully updated.")
            // The token value itself is logged only at debug level, apart from the info message.
            Timber.d("Device token: $token")
        }

        if (result is ApiResult.ApiFailure) {
            when (result) {
                is ApiResult.ApiFailure.HttpError ->
                    Timber.e("HttpFailure on sending device instance id. Failure: $result")
                is ApiResult.ApiFailure.NetworkError ->
                    Timber.e(result.error, "NetworkFailure on sending device instance id.")
                is ApiResult.ApiFailure.ApiExceptionFailure ->
                    Timber.e(
                        result.error,
                        "UnknownFailure on sending device instance id."
                    )
            }
        }

        // A success's String value is dropped, so callers get Unit. Failures are returned
        // unchanged and keep their error.
        return when (result) {
            is ApiResult.ApiSuccess ->
                ApiResult.ApiSuccess(Unit)
            is ApiResult.ApiFailure ->
                result
        }
    }

}
