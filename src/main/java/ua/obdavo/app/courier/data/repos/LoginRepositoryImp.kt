package ua.obdavo.app.courier.data.repos

import app.model.ApiResult
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.AuthRepository
import app.courier.order.Courier
import app.courier.order.VerifyPhone
import ua.obdavo.app.courier.domain.repository.LoginRepository

class LoginRepositoryImp(
    private val api: CourierApi,
    private val sessionCache: AuthRepository
) : LoginRepository {

    override suspend fun verifyOTP(code: String, uid: String): ApiResult<Courier, ApiError> = when (val response = api.login(code, uid)) {
        is ApiResult.ApiSuccess -> {
            sessionCache.saveSession(response.value.token, response.value.uid)
            val courier = response.value.courier.toDomain()
            sessionCache.saveCourier(courier)
            ApiResult.ApiSuccess(courier)
        }
        is ApiResult.ApiFailure -> response
    }

    override suspend fun requestOTP(firstName: String, lastName: String): ApiResult<VerifyPhone, ApiError> = when (val response = api.register(firstName, lastName)) {
        is ApiResult.ApiSuccess -> {
            ApiResult.ApiSuccess(VerifyPhone(response.value.success))
        }
        is ApiResult.ApiFailure -> response
    }

    override suspend fun setDeviceToken(accessToken: String): ApiResult<String, ApiError> = when (val response = api.refreshToken(accessToken)) {
        is ApiResult.ApiSuccess -> {
            ApiResult.ApiSuccess(response.value.accessToken)
        }

        is ApiResult.ApiFailure -> response
    }
}
