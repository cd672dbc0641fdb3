/*
 * On start, emits Dismissed, then reads the GPS provider's current value and shows the GPS dialog
 * only when it reports disabled.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

@DebugMetadata(
    f = "HomeActivityViewModel.kt",
    l = [48, 50],
    c = "ua.obdavo.app.courier.ui.home.HomeActivityViewModel\$onStart\$1",
    m = "invokeSuspend"
)
class ActivityOnStartContinuation(
    private val viewModel: HomeActivityViewModel
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(HomeActivityViewModel.DialogEvent.Dismissed)

        // Dismissed is emitted before this check, so any GPS dialog shown here follows it.
        if (!viewModel.gpsStateProvider.isEnabled().value) {
            viewModel.showGpsDialog()
        }
    }
}
