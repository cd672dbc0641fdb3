package app.courier.core.base

import app.notifications.emitLazily
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel.HomeEvent

class AuthStatusCollector(private val viewModel: HomeViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.eventChannel.emitLazily(HomeEvent.ShowFakeGpsWarning)
    }
}
