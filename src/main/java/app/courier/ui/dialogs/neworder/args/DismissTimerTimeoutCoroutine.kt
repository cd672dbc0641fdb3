package app.courier.ui.dialogs.neworder.args

import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class DismissTimerTimeoutCoroutine(private val viewModel: NewOrderViewModel) {
    suspend operator fun invoke() {
        viewModel.handleTimeout(isCancellation = false)
    }
}
