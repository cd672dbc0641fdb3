/*
 * Outcome of loading map data: delivery areas, an API failure, or nothing; sealed so a when over
 * it can be exhaustive.
 */
package app.ui.map.state

import app.courier.order.DeliveryArea
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

sealed class MapState {

    data class Data(val data: List<DeliveryArea>): MapState()
    data class Error(val failure: ApiResult.ApiFailure<ApiError>): MapState()
    object EmptyState: MapState()
}
