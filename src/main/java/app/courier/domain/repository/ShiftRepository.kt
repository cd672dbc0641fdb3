package app.courier.domain.repository

import app.courier.order.Courier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a
import app.model.BalanceValue as c

interface ShiftRepository {
    fun observeShifts(): Flow<Courier>

    suspend fun startShift(forced: Boolean): a<Courier, ApiError>

    suspend fun updateShift(balance: c): a<Courier, ApiError>

    suspend fun setOnline(online: Boolean): a<Courier, ApiError>

    suspend fun updateLocation(latitude: Double, longitude: Double): a<Courier, ApiError>

    suspend fun endShift(forced: Boolean): a<Courier, ApiError>

    fun setScope(scope: CoroutineScope)
}
