/*
 * Wraps the view model as a no-argument function, and each call launches a coroutine in the view
 * model's scope that emits the Dismiss event.
 */
package ua.obdavo.app.courier.ui.dialogs.new_order

import androidx.lifecycle.viewModelScope
import app.courier.ui.dialogs.neworder.args.EmitEventCoroutine
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.domain.models.Order

class OrderActionLauncher(
    private val viewModel: NewOrderViewModel,
    order: Order
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { EmitEventCoroutine(viewModel, NewOrderViewModel.NewOrderEvent.Dismiss)() }
    }
}
