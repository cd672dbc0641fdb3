package app.courier.ui.dialogs.neworder.args

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import app.notifications.navigateSafely
import app.notifications.showError
import app.notifications.showOkDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel.NewOrderEvent

internal suspend fun NewOrderDialog.handleOrderEvent(event: NewOrderEvent) = whenStarted {
    when (event) {
        NewOrderEvent.Dismiss -> dismiss()
        is NewOrderEvent.ShowError -> requireContext().showError(event.failure, event.showError)
        is NewOrderEvent.ShowOrderDetails -> NavHostFragment.findNavController(this@handleOrderEvent)
            .navigateSafely(NewOrderDialogDirections.actionNewOrderDialogToOrderDetailsPagerFragment(event.orderId))
        is NewOrderEvent.ShowOkDialog -> requireContext().showOkDialog(
            title = event.title,
            message = event.message,
            positiveButtonText = event.buttonTitle,
            clickListener = DismissClickListener(event)
        )
    }
}
