/*
 * Collects AuthStatus values and, for each one, lazily sends the fake GPS warning event into the
 * home view model's event channel.
 */
package app.courier.core.base

import app.notifications.emitLazily
import auth.model.AuthStatus
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel.HomeEvent

class AuthStatusCollector(private val viewModel: HomeViewModel) : FlowCollector<AuthStatus> {

    override suspend fun emit(value: AuthStatus) {
        // The status value is never read, so every emission sends the same event.
        emitLazily(viewModel.eventChannel, HomeEvent.ShowFakeGpsWarning)
    }
}
