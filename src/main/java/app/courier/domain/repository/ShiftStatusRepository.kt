package app.courier.domain.repository

import app.courier.order.StartupInfo
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface ShiftStatusRepository {
    suspend fun getShiftStatus(forced: Boolean): a<StartupInfo, ApiError>
}
