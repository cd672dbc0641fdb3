/*
 * Reports a timeout to the view model with handleTimeout(false), the same flag used for
 * non-cancellation errors.
 */
package app.courier.ui.dialogs.neworder.args

import kotlinx.coroutines.CoroutineScope
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class DismissTimerTimeoutCoroutine(private val viewModel: NewOrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.handleTimeout(false)
    }
}
