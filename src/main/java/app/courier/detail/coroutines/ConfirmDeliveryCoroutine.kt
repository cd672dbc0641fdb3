package app.courier.detail.coroutines

import app.courier.order.usecase.DeliveryStep

class ConfirmDeliveryCoroutine(private val viewModel: OrderDetailViewModel, private val orderId: Long?) {
    suspend fun invokeSuspend() {
        val result = viewModel.withLoading {
            viewModel.changeOrderStatusUseCase.changeStatus(orderId, DeliveryStep.CONFIRM_DELIVERY)
        }
        if (result is w.j.d.a.b) {
            viewModel.events.emit(OrderDetailViewModel.ViewEvent.ErrorDialog(result, true))
        }
    }
}
