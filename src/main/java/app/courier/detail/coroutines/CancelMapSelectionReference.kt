/*
 * Wraps the view model as a no-argument callback that reports the courier map selection as
 * cancelled.
 */
package app.courier.detail.coroutines

import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class CancelMapSelectionReference(
    private val viewModel : OrderDetailViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onCourierMapSelectionCancelled()
    }
}
