/*
 * Starts a weekly balance refresh on the view model's own coroutine scope.
 */
package app.courier.core.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

class CompletedOrdersObserver(private val viewModel: HomeFragmentViewModel) {
    fun observeCompletedOrders() {
        // Because the coroutine is tied to viewModelScope, the refresh is cancelled when that view
        // model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.refreshWeekBalance()
        }
    }
}
