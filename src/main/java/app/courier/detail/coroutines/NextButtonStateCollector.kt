/*
 * Mirrors each emitted action-button state onto the bottom bar: the button text, whether the
 * button is enabled, and whether the bottom group is shown or removed from layout.
 */
package app.courier.detail.coroutines

import android.view.View
import kotlinx.coroutines.flow.collect

internal class NextButtonStateCollector(private val fragment: OrderDetailFragment) {

    suspend fun collect() {
        fragment.orderDetailViewModel.actionButtonState.collect {
            fragment.setNextStateText(it.textId)
            fragment.requireBinding.btnNextState.isEnabled = it.isEnabled

            fragment.requireBinding.groupBottom.visibility =
                if (it.isVisible) View.VISIBLE
                else View.GONE
        }
    }
}
