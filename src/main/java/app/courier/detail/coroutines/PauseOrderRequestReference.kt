/*
 * For a list of order progress states, updates the pause flag and supplier-info visibility of the
 * active order in the view state.
 */
package app.courier.detail.coroutines

import app.courier.ui.detail.pager.progress.OrderProgressState
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class PauseOrderRequestReference(
    private val viewModel : OrderDetailViewModel
){
    suspend fun invoke(orderProgresses: List<OrderProgressState>) {
        // With no active order, nothing is changed.
        viewModel.orderState.value?.let { activeOrder ->
            val shouldPauseProgress = orderProgresses.firstOrNull { state ->
                state.orderId == activeOrder.id
            }?.pauseProgress ?: false

            // Both fields are set in one copy, so displaySupplierInfo is computed from the same
            // pause flag that is stored.
            viewModel.viewState.value = viewModel.viewState.value.copy(
                shouldPauseProgress = shouldPauseProgress,
                displaySupplierInfo = OrderRouteRules.displaySupplierInfo(
                    order = activeOrder,
                    shouldPauseProgress = shouldPauseProgress
                )
            )
        }
    }
}
