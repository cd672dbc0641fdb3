/*
 * Holds state for the pager screen, which the fragment resets and reads: a UI state flow, an event
 * flow, the current load job, a pending page position and the active-orders use case.
 */
package ua.obdavo.app.courier.ui.detail.pager

import app.notifications.StringSource
import app.base.screen.BaseScreen
import app.courier.ui.detail.pager.progress.OrderDetailsPagerState
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class OrderDetailsPagerViewModel @Inject constructor(
    val resourceProvider: StringSource,
    val getActiveOrdersFlowUseCase: GetActiveOrdersFlowUseCase,
) : BaseScreen() {

    val uiState = MutableStateFlow<OrderDetailsPagerState>(OrderDetailsPagerState.Initial)

    /**
     * With no replay, events emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<PagerState>()

    var loadJob: Job? = null

    var pendingPosition: Int? = null

    sealed class PagerState {
        object Initial : PagerState()
    }
}
