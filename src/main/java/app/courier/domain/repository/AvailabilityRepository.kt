/*
 * Declares one suspend call that fetches the delivery areas, returning them or an ApiError.
 */
package app.courier.domain.repository

import app.courier.order.DeliveryArea
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface AvailabilityRepository {
    suspend fun getAvailableZones(): ApiResult<List<DeliveryArea>, ApiError>
}
