package app.courier.core.base

import androidx.lifecycle.viewModelScope
import app.courier.order.BanWarning
import app.notifications.emitLazily
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.HomeViewModel

private suspend fun HomeViewModel.onBanWarningReceived(banWarning: BanWarning) {
    eventChannel.emitLazily(ShowRefreshState)
    with(banWarning.message) {
        val warningId = banWarning.signature
        eventChannel.emitLazily(
            ShowOkDialog(
                title = title,
                message = body,
                okButtonTitle = button,
                okAction = { viewModelScope.launch {
                    dismissCourierBanWarning(warningId)
                } },
                cancelable = false,
            )
        )
    }
}
