/*
 * Emits the dialog event given at construction into the home activity view model's event channel,
 * once per execute call.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

@DebugMetadata(
    f = "HomeActivityViewModel.kt",
    l = [82],
    c = "ua.obdavo.app.courier.ui.home.HomeActivityViewModel\$emitEvent\$1",
    m = "invokeSuspend"
)
class ActivityEmitEventContinuation(
    private val viewModel: HomeActivityViewModel,
    private val event: HomeActivityViewModel.DialogEvent
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(event)
    }
}
