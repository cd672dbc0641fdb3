/*
 * Emits the given home event into the home view model's event channel, once per execute call,
 * without filtering or transforming it.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeViewModel

@DebugMetadata(
    f = "HomeViewModel.kt",
    l = [559],
    c = "ua.obdavo.app.courier.ui.home.HomeViewModel\$emitEvent\$1",
    m = "invokeSuspend"
)
class HomeEmitEventContinuation(
    private val viewModel: HomeViewModel,
    private val event: HomeViewModel.HomeEvent
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(event)
    }
}
