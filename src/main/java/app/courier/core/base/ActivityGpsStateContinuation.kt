/*
 * Reacts to a GPS service state: when enabled, Idle is passed to emitLazily with the event
 * channel; when disabled, the view model is asked to show the GPS dialog.
 */
package app.courier.core.base

import app.notifications.emitLazily
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

@DebugMetadata(
    f = "HomeActivityViewModel.kt",
    l = [38, 40],
    c = "ua.obdavo.app.courier.ui.home.HomeActivityViewModel\$reactToGpsServiceState\$1",
    m = "invokeSuspend"
)
class ActivityGpsStateContinuation(
    private val viewModel: HomeActivityViewModel,
    private val isEnabled: Boolean
) {
    suspend fun execute() {
        if (isEnabled) {
            emitLazily(viewModel.eventChannel, HomeActivityViewModel.DialogEvent.Idle)
        } else {
            viewModel.showGpsDialog()
        }
    }
}
