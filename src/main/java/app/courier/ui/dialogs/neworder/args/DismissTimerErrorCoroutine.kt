/*
 * Reports the end of the timer to the view model, passing true only when the exception is a
 * CancellationException; null gives false.
 */
package app.courier.ui.dialogs.neworder.args

import java.util.concurrent.CancellationException
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class DismissTimerErrorCoroutine(private val viewModel: NewOrderViewModel) : suspend (Throwable?) -> Unit {
    override suspend operator fun invoke(exception: Throwable?) {
        viewModel.handleTimeout(exception is CancellationException)
    }
}
