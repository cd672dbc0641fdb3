package app.courier.detail.coroutines

import app.courier.order.usecase.DeliveryStep

class PickUpOrderCoroutine(private val viewModel: OrderDetailViewModel, private val orderId: Long?) {
    suspend fun invokeSuspend() {
        val result = viewModel.withLoading {
            viewModel.changeOrderStatusUseCase.changeStatus(orderId, DeliveryStep.PICK_UP_ORDER)
        }
        if (result is w.j.d.a.b) {
            viewModel.events.emit(OrderDetailViewModel.ViewEvent.ErrorDialog(result, true))
        }
    }
}
