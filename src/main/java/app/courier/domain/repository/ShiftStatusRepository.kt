/*
 * Declares one suspend call that yields StartupInfo or an ApiError and takes a forced flag.
 */
package app.courier.domain.repository

import app.courier.order.StartupInfo
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface ShiftStatusRepository {
    suspend fun getShiftStatus(forced: Boolean): ApiResult<StartupInfo, ApiError>
}
