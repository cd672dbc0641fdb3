/*
 * Turns each one-shot event from the new-order view model into a UI action on the dialog. The
 * action is dismissing it, showing an error, navigating to the order's details, or passing a
 * title, message and button text to c.z1. The whole block runs inside whenStarted, so it waits
 * until the dialog's lifecycle is at least started before touching the context or the nav
 * controller.
 */
package app.courier.ui.dialogs.neworder.args

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import app.notifications.navigateSafely
import app.notifications.showError
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel.NewOrderEvent

internal suspend fun NewOrderDialog.handleOrderEvent(event: NewOrderEvent) = whenStarted {
    when (event) {
        NewOrderEvent.Dismiss -> dismiss()
        is NewOrderEvent.Error -> requireContext().showError(event.failure, event.showError)
        is NewOrderEvent.ShowOrderDetails -> NavHostFragment.findNavController(this@handleOrderEvent)
            .navigateSafely(ActionNewOrderDialogToOrderDetailsPagerFragment(event.orderId, null))
        is NewOrderEvent.ShowOkDialog -> c.z1(
            requireContext(),
            title = event.title,
            message = event.message,
            button = event.buttonTitle,
            listener = DismissClickListener(event)
        )
    }
}
