/*
 * Declares the suspend calls for courier registration, passcode login and token refresh, each
 * returning an ApiResult that holds either the value or an ApiError.
 */
package app.courier.domain.repository

import app.courier.order.Courier
import app.courier.order.VerifyPhone
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface AuthRepository {
    suspend fun register(phone: String, name: String): ApiResult<VerifyPhone, ApiError>

    suspend fun login(phone: String, passcode: String): ApiResult<Courier, ApiError>

    suspend fun refreshToken(jwt: String): ApiResult<String, ApiError>
}
