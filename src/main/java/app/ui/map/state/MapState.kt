package app.ui.map.state

import app.courier.order.DeliveryArea
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

sealed class MapState {

    data class Data(val data: List<DeliveryArea>): MapState()
    data class Error(val failure: a.ApiFailure<ApiError>): MapState()
    object EmptyState: MapState()
}
