package app.courier.domain.usecase

import k.a.a.a.x.notifications.SupportDataSource
import app.courier.domain.repository.AuthRepository
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a
import w.j.d.e

class SendDeviceTokenUseCase(
    private val loginRepository: AuthRepository,
    private val messagingClient: SupportDataSource,
) {

    suspend fun sendDeviceToken(): a<Unit, ApiError> {
        // Получаю deviceInstanceId
        val result: a<String, ApiError> = when (val token = messagingClient.fetchSupportPhone()) {
            is e.c ->
                loginRepository.refreshToken(
                    token = token.h
                )
            is e.b -> a.b.c(token.h)
        }

        // Обработка deviceInstanceId result
        if (result is a.c) {
            val token = result.h
            Timber.i("Device token successfully updated.")
            Timber.d("Device token: $token")
        }

        if (result is a.b) {
            when (result) {
                is a.b.a ->
                    Timber.e("HttpFailure on sending device instance id. Failure: $result")
                is a.b.b ->
                    Timber.e(result.h, "NetworkFailure on sending device instance id.")
                is a.b.c ->
                    Timber.e(
                        result.h,
                        "UnknownFailure on sending device instance id."
                    )
            }
        }

        return when (result) {
            is a.c ->
                a.c(Unit)
            is a.b ->
                result
        }
    }

}
