/*
 * Handles bonus navigation events for the courier screen. A details event navigates with its data,
 * and an empty event shows a snackbar that asks the user to enable push notifications.
 */
package app.courier.core.base

import androidx.lifecycle.withStarted
import app.courier.home.menu.navigation.HomeMenuToWelveTixArgs
import app.notifications.navigateSafely
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.courier_app.R

class EventsObserver(private val fragment: CourierService) : FlowCollector<BonusesNavigation> {

    override suspend fun emit(value: BonusesNavigation) {
        // withStarted suspends until the fragment's lifecycle is at least STARTED before it runs
        // the block, so navigation and the snackbar wait for a started screen.
        fragment.withStarted {
            when (value) {
                is BonusesNavigation.OpenBonusesDetails -> fragment.navController.navigateSafely(HomeMenuToWelveTixArgs(value.data, null))
                // 4000 is a custom snackbar duration in milliseconds, so the snackbar shows for
                // four seconds.
                BonusesNavigation.Empty -> Snackbar.make(fragment.requireBinding.root, R.string.message_enable_push_notifications, 4000).show()
            }
        }
    }
}
