package app.courier.domain.repository

import app.courier.order.Courier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a
import app.model.BalanceValue as c

interface ShiftRepository {
    fun observeShifts(): Flow<Courier>
    suspend fun setRestAfterOrderComplete(freezeCourier: Boolean): a<Courier, ApiError>
    fun courierStateSubscribe(coroutineScope: CoroutineScope)
    suspend fun getCourier(fresh: Boolean = false): a<Courier, ApiError>
    suspend fun updateRemainingBalance(remainingBalance: c): a<Courier, ApiError>
    suspend fun setOnline(online: Boolean): a<Courier, ApiError>
    suspend fun setLocation(latitude: Double, longitude: Double): a<Courier, ApiError>
}
