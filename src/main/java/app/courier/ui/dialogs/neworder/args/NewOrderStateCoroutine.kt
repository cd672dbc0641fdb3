/*
 * Mirrors the view model's processing state onto the accept and reject buttons and the countdown
 * indicator. Idle re-enables both buttons and makes the countdown determinate, while Processing
 * disables them and shows an indeterminate spinner.
 */
package app.courier.ui.dialogs.neworder.args

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

internal suspend fun NewOrderDialog.observeProcessingState() {
    viewModel.processingState.collect { state ->
        bindingOrNull?.apply {
            when (state) {
                NewOrderViewModel.ProcessingState.Idle -> {
                    btnAcceptOrder.isEnabled = true
                    btnRejectOrder.isEnabled = true
                    cpiAcceptCountdown.isIndeterminate = false
                }
                is NewOrderViewModel.ProcessingState.Processing -> {
                    btnAcceptOrder.isEnabled = false
                    btnRejectOrder.isEnabled = false
                    // The indicator is hidden, switched to indeterminate, then shown again, so the
                    // mode change happens while it is invisible.
                    cpiAcceptCountdown.isVisible = false
                    cpiAcceptCountdown.isIndeterminate = true
                    cpiAcceptCountdown.isVisible = true
                }
            }
        }
    }
}
