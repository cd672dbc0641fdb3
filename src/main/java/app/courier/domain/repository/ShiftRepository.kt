/*
 * Declares courier shift state: a Flow of Courier updates, a subscription started in a
 * CoroutineScope the caller supplies, and suspend calls that change online status, location, rest
 * after an order and remaining balance, each returning the updated Courier or an ApiError.
 */
package app.courier.domain.repository

import app.courier.order.Courier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult
import app.model.BalanceValue

interface ShiftRepository {
    fun observeShifts(): Flow<Courier>
    suspend fun setRestAfterOrderComplete(freezeCourier: Boolean): ApiResult<Courier, ApiError>
    fun courierStateSubscribe(coroutineScope: CoroutineScope)
    suspend fun getCourier(fresh: Boolean = false): ApiResult<Courier, ApiError>
    suspend fun updateRemainingBalance(remainingBalance: BalanceValue): ApiResult<Courier, ApiError>
    suspend fun setOnline(online: Boolean): ApiResult<Courier, ApiError>
    suspend fun setLocation(latitude: Double, longitude: Double): ApiResult<Courier, ApiError>
}
