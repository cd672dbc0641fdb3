/*
 * For each courier state collected, copies the current view state with restAfterOrderComplete set
 * to Checked(state.blocked) and leaves every other field unchanged.
 */
package app.courier.detail.coroutines

import app.courier.order.Courier
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class ObserveCourierStateCollector(private val viewModel: OrderDetailViewModel) {
    suspend fun collect(state: Courier) {
        viewModel.viewState.value = viewModel.viewState.value.copy(
            restAfterOrderComplete = CheckState.Checked(state.blocked)
        )
    }
}
