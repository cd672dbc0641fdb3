/*
 * On each Unit signal, builds a permanent-ban dialog event from string resources and emits it on
 * the home view model's event channel.
 */
package app.courier.core.base

import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel.HomeEvent
import ua.obdavo.courier_app.R

internal class PermanentBanCollector(private val viewModel: HomeViewModel) : FlowCollector<Unit> {

    /**
     * Inside with, getString resolves through the view model's resource provider, and the button
     * action is a FakeGpsWarningEventSender bound to the same view model.
     */
    override suspend fun emit(value: Unit) = with(viewModel.resourceProvider) { viewModel.eventChannel.emit(
        HomeEvent.ShowDialog(
            title = getString(R.string.alert_permanent_ban_title), message = getString(R.string.alert_permanent_ban_text),
            buttonTitle = getString(R.string.alert_permanent_ban_button), action = FakeGpsWarningEventSender(viewModel)
        )
    ) }
}
