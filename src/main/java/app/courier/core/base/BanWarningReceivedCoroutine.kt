/*
 * Reacts to a received ban warning by emitting a refresh-state event and then a non-cancelable
 * alert built from the warning's title, body and button text. Tapping OK launches a coroutine in
 * the view model scope that records this warning's signature as handled.
 */
package app.courier.core.base

import androidx.lifecycle.viewModelScope
import app.courier.order.BanWarning
import app.notifications.emitLazily
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.HomeViewModel

internal suspend fun HomeViewModel.onBanWarningReceived(banWarning: BanWarning) {
    emitLazily(eventChannel, HomeViewModel.HomeEvent.ShowRefreshState)
    with(banWarning.message) {
        // The signature is captured here so the OK lambda dismisses exactly this warning, even if
        // it runs later.
        val warningId = banWarning.signature
        emitLazily(eventChannel,
            HomeViewModel.HomeEvent.ShowAlertDialog(
                title = title,
                message = body,
                okBtnTitle = button,
                okAction = { viewModelScope.launch {
                    dismissCourierBanWarning(warningId)
                } },
                cancelable = false,
            )
        )
    }
}
