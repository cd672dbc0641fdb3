/*
 * Drives the next-state button and the spinner from the view model's loading flow.
 */
package app.courier.detail.coroutines

import android.view.View
import kotlinx.coroutines.flow.collect

internal class ProgressStateCollector(private val fragment: OrderDetailFragment) {

    suspend fun collect() {
        fragment.orderDetailViewModel._isLoading.collect { isLoading ->
            fragment.setNextStateText(if (!isLoading) fragment.orderDetailViewModel.actionButtonState.value.textId else null)
            // Uses isClickable rather than isEnabled, so the enabled state set by
            // NextButtonStateCollector is left untouched.
            fragment.requireBinding.btnNextState.isClickable = !isLoading
            fragment.requireBinding.spinKit.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
