package app.courier.domain.repository

import app.courier.order.Courier
import app.courier.order.VerifyPhone
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface AuthRepository {
    suspend fun register(phone: String, name: String): a<VerifyPhone, ApiError>

    suspend fun login(phone: String, passcode: String): a<Courier, ApiError>

    suspend fun refreshToken(jwt: String): a<String, ApiError>
}
