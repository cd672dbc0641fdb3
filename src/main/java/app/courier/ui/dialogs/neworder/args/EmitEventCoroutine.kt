/*
 * Holds one event and, when invoked, emits it on the view model's events flow, suspending as that
 * emit does.
 */
package app.courier.ui.dialogs.neworder.args

import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class EmitEventCoroutine(
    private val viewModel: NewOrderViewModel,
    private val event: NewOrderViewModel.NewOrderEvent
) {
    suspend operator fun invoke() {
        viewModel.events.emit(event)
    }
}
