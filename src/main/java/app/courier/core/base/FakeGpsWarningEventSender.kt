/*
 * Posts the fake-GPS warning event to the home view model each time this callback is invoked.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeViewModel

class FakeGpsWarningEventSender(private val viewModel: HomeViewModel) : ()->Unit {
    override fun invoke() {
        viewModel.sendEvent(HomeViewModel.HomeEvent.ShowFakeGpsWarning)
    }
}
