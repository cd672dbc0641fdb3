/*
 * A no-argument callback fixed to one delivery step; each call asks the fragment's view model to
 * perform that step.
 */
package app.courier.detail.coroutines

import app.courier.order.usecase.DeliveryStep

class StatusChangeAction(
    private val fragment: OrderDetailFragment,
    private val status: DeliveryStep
) : Function0<Unit> {

    override fun invoke() {
        fragment.orderDetailViewModel.onOrderAction(status)
    }
}
