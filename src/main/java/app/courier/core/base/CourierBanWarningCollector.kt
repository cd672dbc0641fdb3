/*
 * Forwards each BanWarning from a flow to the home view model's onBanWarningReceived handler.
 */
package app.courier.core.base

import androidx.lifecycle.viewModelScope
import app.courier.order.BanWarning
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.HomeViewModel

class CourierBanWarningCollector(private val viewModel: HomeViewModel) : FlowCollector<BanWarning> {

    override suspend fun emit(value: BanWarning) {
        // launch returns at once, so emit does not wait for the handler, which runs in the view
        // model's scope.
        viewModel.viewModelScope.launch { viewModel.onBanWarningReceived(value) }
    }
}
