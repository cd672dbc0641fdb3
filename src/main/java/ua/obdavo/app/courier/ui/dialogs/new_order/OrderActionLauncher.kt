package ua.obdavo.app.courier.ui.dialogs.new_order

import ua.obdavo.app.courier.domain.models.Order

class OrderActionLauncher(
    private val viewModel: NewOrderViewModel,
    order: Order
) : () -> Unit {

    override fun invoke() {
        viewModel.event(NewOrderViewModel.NewOrderEvent.Dismiss)
    }
}
