/*
 * Moves the order to the arrived-at-user step inside the view model's loading wrapper. It then
 * emits an error view event only when the result is an API failure.
 */
package app.courier.detail.coroutines

import app.model.ApiResult
import app.courier.order.usecase.DeliveryStep
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class ArrivedToUserActionCoroutine(
    private val viewModel : OrderDetailViewModel,
    private val orderId: Long?
) {

    suspend fun invoke(){

    val result =  viewModel.withLoading {
        viewModel.changeOrderStatusUseCase(orderId, DeliveryStep.ARRIVED_TO_USER)
    }
    if (result is ApiResult.ApiFailure) {
        viewModel.events.emit(OrderDetailViewModel.ViewEvent.Error(result, true))
    }
    }
}
