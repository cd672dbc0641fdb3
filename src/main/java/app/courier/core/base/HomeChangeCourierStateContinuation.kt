/*
 * Applies a requested courier state change with guards: a pending change is dropped while fake GPS
 * is detected, and a completed change is replaced by an order-exists dialog while active orders
 * remain.
 */
package app.courier.core.base

import app.courier.order.Outcome
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

@DebugMetadata(
    f = "HomeViewModel.kt",
    l = [344, 349, 351],
    c = "ua.obdavo.app.courier.ui.home.HomeViewModel\$changeCourierState\$1",
    m = "invokeSuspend"
)
class HomeChangeCourierStateContinuation(
    private val viewModel: HomeViewModel,
    private val courierState: Outcome
) {
    suspend fun execute() {
        // The when has no else branch, so any other Outcome does nothing.
        when {
            courierState == Outcome.PendingOutcome -> {
                if (viewModel.fakeGpsDetected.value) {
                    return
                }
                viewModel.changeOnlineStatus(courierState)
            }
            courierState == Outcome.CompletedOutcome -> {
                // Example: with hasActiveOrders true, a CompletedOutcome emits the three-string
                // dialog and setOnline is never called.
                if (viewModel.hasActiveOrders.value) {
                    viewModel.eventChannel.emit(
                        HomeViewModel.HomeEvent.ShowDialog(
                            title = viewModel.resourceProvider.getString(R.string.alert_order_exist),
                            message = viewModel.resourceProvider.getString(R.string.alert_offline_order_exist_warning),
                            buttonTitle = viewModel.resourceProvider.getString(R.string.ok)
                        )
                    )
                } else {
                    viewModel.setOnline(courierState)
                }
            }
        }
    }
}
