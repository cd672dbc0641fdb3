/*
 * Handles courier sign-in through the courier API. Register requests a verification code, login
 * checks the passcode and stores the token, uid and courier in the session cache, and refreshToken
 * registers a device and returns its ID. Every failure passes through unchanged.
 */
package ua.obdavo.app.courier.data.repos

import app.model.ApiResult
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import auth.model.AuthRepository
import app.courier.order.Courier
import app.courier.order.VerifyPhone
import app.courier.domain.repository.AuthRepository as LoginRepository

class LoginRepositoryImp(
    private val api: CourierApi,
    private val sessionCache: AuthRepository
) : LoginRepository {

    override suspend fun login(phone: String, passcode: String): ApiResult<Courier, ApiError> = when (val response = api.verifyOtp(phone, passcode)) {
        is ApiResult.ApiSuccess -> {
            // Tokens are saved before the courier info, and nothing is saved when verification
            // fails.
            sessionCache.saveTokens(response.value.token, response.value.uid)
            val courier = response.value.courier.toDomain()
            sessionCache.saveCourierInfo(courier)
            ApiResult.ApiSuccess(courier)
        }
        is ApiResult.ApiFailure -> response
    }

    override suspend fun register(phone: String, name: String): ApiResult<VerifyPhone, ApiError> = when (val response = api.sendVerificationCode(phone, name)) {
        is ApiResult.ApiSuccess -> {
            // Only the response's success flag is kept.
            ApiResult.ApiSuccess(VerifyPhone(response.value.success))
        }
        is ApiResult.ApiFailure -> response
    }

    override suspend fun refreshToken(jwt: String): ApiResult<String, ApiError> = when (val response = api.registerDevice(jwt)) {
        is ApiResult.ApiSuccess -> {
            // The JWT is sent to registerDevice, and the result is the device ID, not a new token.
            ApiResult.ApiSuccess(response.value.deviceID)
        }

        is ApiResult.ApiFailure -> response
    }
}
