package app.courier.domain.repository

import app.courier.order.DeliveryArea
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface AvailabilityRepository {
    suspend fun getAvailableZones(): a<List<DeliveryArea>, ApiError>
}
