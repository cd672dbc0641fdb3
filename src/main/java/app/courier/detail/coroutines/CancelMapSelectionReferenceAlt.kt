/*
 * Uses the same no-argument callback shape: each call forwards once to the view model's
 * map-selection-cancelled handler.
 */
package app.courier.detail.coroutines

import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class CancelMapSelectionReferenceAlt(private val viewModel: OrderDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCourierMapSelectionCancelled()
    }
}
