/*
 * Turns each repository order event into home-screen UI events on the view model's event channel.
 * It also keeps the session cache's set of handled manual-order ids in step. An id is marked when
 * an order assigned by a logistician is shown, and unmarked on reassignment, rejection or
 * completion, so a later assignment of the same id can show its dialog again. Emission order
 * matters to collectors: close events come before the dialogs that follow them.
 */
package app.courier.core.base

import app.courier.domain.repository.OrderRepository.OrderEvent
import app.courier.domain.repository.OrderRepository.OrderEvent.*
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel.HomeEvent.*
import ua.obdavo.courier_app.R

internal suspend fun HomeViewModel.observeOrderEvent(event: OrderEvent) {
    when (event) {
        is NewOrder -> {
            eventChannel.emit(ShowEmptyState)
            // Any dialog already open for this order is closed first, before the new-order dialog
            // may be shown below.
            eventChannel.emit(CloseNewOrderDialog(event.order))
            // The dialog appears only when banWarningShown is exactly true. Null or false skips it
            // and leaves the manual-order mark untouched.
            if (banWarningShown.value == true) {
                eventChannel.emit(ShowNewOrderDialog(event.order))
                // Marking here stops a later AssignedByLogistician event for the same id from
                // showing a second dialog.
                if(event.order.isAssignedByLogistian) {
                    sessionCache.markManualOrderHandled(event.order.id)
                }
            }
        }
        is ReassignedOrder -> {
            // A reassignment is reported only while the courier has active orders; otherwise the
            // event is ignored entirely.
            if (hasActiveOrders.value) {
                sessionCache.unmarkManualOrderHandled(event.order.id)
                eventChannel.emit(ShowNavigateBack)
                eventChannel.emit(CloseNewOrderDialog(event.order))
                eventChannel.emit(
                    ShowDialog(
                        title = resourceProvider.getString(R.string.alert_order_reassigned_title),
                        message = resourceProvider.getFormattedString(
                            R.string.alert_order_reassigned_body,
                            event.order.orderId
                        ),
                        buttonTitle = resourceProvider.getString(R.string.ok),
                    )
                )
            }
        }
        is CloseNewOrder -> {
            eventChannel.emit(CloseNewOrderDialog(event.order))
        }
        is AssignedByLogistician -> {
            // Show the manual order dialog only once per order
            if(!sessionCache.getHandledManualOrderIds().contains(event.order.id)) {
                eventChannel.emit(ShowNavigateBack)
                eventChannel.emit(ShowManualOrderDialog(event.order))
                sessionCache.markManualOrderHandled(event.order.id)
            }
        }
        is RejectedByLogistician -> {
            sessionCache.unmarkManualOrderHandled(event.order.id)
            eventChannel.emit(CloseNewOrderDialog(event.order))
            eventChannel.emit(ShowNavigateBack)
            eventChannel.emit(ShowEmptyState)
            eventChannel.emit(
                ShowDialog(
                    title = resourceProvider.getString(R.string.alert_order_rejected_title),
                    message = resourceProvider.getFormattedString(
                        R.string.alert_order_rejected_body,
                        event.order.orderId
                    ),
                    buttonTitle = resourceProvider.getString(R.string.ok),
                )
            )
        }
        is CompletedOrder -> {
            // Completion only clears the mark; no UI event is emitted.
            sessionCache.unmarkManualOrderHandled(event.order.id)
        }
    }
}
