/*
 * Collects the view model's event stream for the pager fragment. When an Initial event arrives
 * while the pager is the current navigation destination, it pops the pager off the back stack;
 * other events are ignored.
 */
package app.courier.ui.detail.pager.progress

import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerViewModel
import ua.obdavo.courier_app.R

internal suspend fun OrderDetailsPagerFragment.observeEventsCoroutine() {
    viewModel.events.collect { state ->
        when (state) {
            OrderDetailsPagerViewModel.PagerState.Initial -> {
                val current = navController.currentDestination
                // The destination check makes sure the pop only removes the pager screen itself,
                // not whatever screen is on top of it.
                if (current != null && current.id == R.id.orderDetailsPagerFragment) {
                    navController.popBackStack()
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
