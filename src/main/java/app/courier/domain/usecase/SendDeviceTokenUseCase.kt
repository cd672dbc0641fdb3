package app.courier.domain.usecase

import k.a.a.a.x.notifications.SupportDataSource
import app.courier.domain.repository.AuthRepository
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a
import app.model.Result as e

class SendDeviceTokenUseCase(
    private val loginRepository: AuthRepository,
    private val messagingClient: SupportDataSource,
) {

    suspend fun sendDeviceToken(): a<Unit, ApiError> {
        // Получаю deviceInstanceId
        val result: a<String, ApiError> = when (val token = messagingClient.getMessagingToken()) {
            is e.Success ->
                loginRepository.refreshToken(
                    jwt = token.data
                )
            is e.Failure -> a.ApiFailure.ApiExceptionFailure(token.throwable)
        }

        // Обработка deviceInstanceId result
        if (result is a.ApiSuccess) {
            val token = result.value
            Timber.i("Device token successfully updated.")
            Timber.d("Device token: $token")
        }

        if (result is a.ApiFailure) {
            when (result) {
                is a.ApiFailure.HttpError ->
                    Timber.e("HttpFailure on sending device instance id. Failure: $result")
                is a.ApiFailure.NetworkError ->
                    Timber.e(result.error, "NetworkFailure on sending device instance id.")
                is a.ApiFailure.ApiExceptionFailure ->
                    Timber.e(
                        result.error,
                        "UnknownFailure on sending device instance id."
                    )
            }
        }

        return when (result) {
            is a.ApiSuccess ->
                a.ApiSuccess(Unit)
            is a.ApiFailure ->
                result
        }
    }

}
