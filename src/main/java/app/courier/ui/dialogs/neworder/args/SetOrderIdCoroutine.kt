/*
 * When invoked, passes the stored order id to the view model's fetchOrderData to load that order.
 */
package app.courier.ui.dialogs.neworder.args

import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class SetOrderIdCoroutine(
    private val viewModel: NewOrderViewModel,
    private val orderId: Long
) {
    suspend operator fun invoke() {
        viewModel.fetchOrderData(orderId)
    }
}
