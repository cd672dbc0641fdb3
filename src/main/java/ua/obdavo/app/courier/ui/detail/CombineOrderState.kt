/*
 * Merges the stream from the GPS watcher with a boolean order-details flow and passes each merged
 * value to an update action on the view model. It is written as a suspend function that takes a
 * coroutine scope.
 */
package ua.obdavo.app.courier.ui.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.location.gps.GpsWatcher

class CombineOrderState(
    val viewModel: OrderDetailViewModel,
    val gpsWatcher: GpsWatcher,
    val orderDetailsStateFlow: Flow<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // combine emits nothing until both flows have emitted once. After that, collectLatest
        // cancels an update that is still running when a newer merged value arrives.
        combine(
            flow = gpsWatcher.b(),
            flow2 = orderDetailsStateFlow,
            transform = CombineBooleansFunction()
        ).collectLatest(UpdateStateAction(viewModel))
    }
}
