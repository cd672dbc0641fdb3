/*
 * Each emission starts collecting the temporary ban state. The countdown view shows only while the
 * state is BonusTimerState.Active, and during that time it takes each ban message text.
 */
package app.courier.core.base

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

class TemporaryBanStateObserver(private val fragment: CourierService) : FlowCollector<Unit> {

    /**
     * collectLatest cancels the previous block on each new state, which stops the inner message
     * collection once the state leaves Active, and emit suspends for as long as this collection
     * runs.
     */
    override suspend fun emit(value: Unit) = fragment.homeViewModel.temporaryBanState.collectLatest { state ->
        with(state is BonusTimerState.Active) {
            fragment.requireBinding.tvTemporaryBanCountdown.isVisible = this
            if (this) fragment.homeViewModel.temporaryBanMessage.collect { fragment.requireBinding.tvTemporaryBanCountdown.text = it }
        }
    }
}
