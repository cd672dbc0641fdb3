/*
 * Moves an order to the confirm-delivery step through the view model's status use case, which runs
 * inside the view model's loading wrapper.
 */
package app.courier.detail.coroutines

import app.model.ApiResult
import app.courier.order.usecase.DeliveryStep
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class ConfirmDeliveryCoroutine(private val viewModel: OrderDetailViewModel, private val orderId: Long?) {
    suspend fun invokeSuspend() {
        val result = viewModel.withLoading {
            viewModel.changeOrderStatusUseCase(orderId, DeliveryStep.CONFIRM_DELIVERY)
        }
        // Only an ApiFailure leads to an Error event; any other result returns without emitting
        // anything.
        if (result is ApiResult.ApiFailure) {
            viewModel.events.emit(OrderDetailViewModel.ViewEvent.Error(result, true))
        }
    }
}
