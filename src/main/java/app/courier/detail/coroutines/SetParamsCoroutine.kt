package app.courier.detail.coroutines

import timber.log.Timber
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class SetParamsCoroutine(private val viewModel: OrderDetailViewModel) {
    suspend fun invokeSuspend(order: Order) {
        Timber.d("handleOrder state = " + order.courierState + " isIdle = " + order.isDeferred + " order = " + order + " ")
        // orderState is updated first, before the view state derived from it.
        viewModel.orderState.value = order
        // The pause flag and the route are recomputed from the new order; the rest of the state is kept.
        val shouldPauseProgress = m.a.a.a.v0.m.n1.c.x1(order, viewModel.viewState.value.shouldPauseProgress)
        // Must precede updateActionButton, which reads viewState.value and so sees the new pause
        // and supplier flags.
        viewModel.viewState.value = viewModel.viewState.value.copy(
            shouldPauseProgress = shouldPauseProgress,
            // to the client once the order is picked up (the pager's progress states need not change then)
            displaySupplierInfo = OrderRouteRules.displaySupplierInfo(order, shouldPauseProgress)
        )
            viewModel.updateActionButton(order, viewModel.viewState.value)
            // Refresh is emitted only after both states and the action button are updated.
            viewModel.emitEvent(OrderDetailViewModel.ViewEvent.Refresh)
        }
}
