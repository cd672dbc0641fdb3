/*
 * Accepts the given order only after stopping the view model's running timer job and waiting for
 * it to finish, so a timer step cannot interleave with acceptance.
 */
package app.courier.ui.dialogs.neworder.args

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class AcceptOrderCoroutine(
    private val viewModel: NewOrderViewModel,
    private val order: Order,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // cancelAndJoin suspends until the timer has fully stopped; with no timer job this step is
        // skipped.
        viewModel.timerJob?.let { it.cancelAndJoin() }
        viewModel.acceptOrder(order)
    }
}
