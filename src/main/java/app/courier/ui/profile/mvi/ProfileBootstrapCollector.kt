/*
 * Joins the ban-warnings flow and the notifications-enabled flow through getProfileItems and
 * forwards each combined list to the bootstrapper as an UpdateItems message, collecting in the
 * given scope until it is cancelled.
 */
package app.courier.ui.profile.mvi

import app.courier.ui.profile.mvi.ProfileMessage as Message
import app.courier.profile.getProfileItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileBootstrapCollector(private val bootstrapper: ProfileBootstrapper) {

    fun collect(scope: CoroutineScope) {
        val combineFlow = bootstrapper.getProfileItemsUseCase.run {
            // combine emits nothing until both flows have emitted once, then runs getProfileItems
            // again on each new value from either.
            combine(
                getCourierFlowUseCase.getBanWarnings(),
                observeNotificationsEnabledUseCase(),
                ::getProfileItems
            )
        }

        combineFlow
            .onEach {
                bootstrapper.action(Message.UpdateItems(it))
            }
            .launchIn(scope)
    }
}
