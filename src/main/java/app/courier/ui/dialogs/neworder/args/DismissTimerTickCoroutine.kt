/*
 * Writes each received seconds value into the view model's timeLeft, which the dialog's observer
 * collects.
 */
package app.courier.ui.dialogs.neworder.args

import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class DismissTimerTickCoroutine(private val viewModel: NewOrderViewModel) : suspend (Long) -> Unit {
    override suspend operator fun invoke(seconds: Long) {
        viewModel.timeLeft.value = seconds
    }
}
