/*
 * Switches the manager's shown fragment to the one for itemId in one synchronous transaction. The
 * tag is the item id as text, so a fragment added once is found and shown again rather than
 * rebuilt.
 */
package app.courier.home.menu.navigation

import androidx.lifecycle.Lifecycle
import ua.obdavo.app.courier.ui.home.container.HomeMenuFragment

internal class SelectFragmentContinuation(val navListener: HomeMenuFragment.DestinationNavigationListener, val itemId: kotlin.Int) {
    operator fun invoke() {
        val tag = itemId.toString()
        val transaction = navListener.manager.beginTransaction()
        val current = navListener.manager.primaryNavigationFragment
        if (current != null) {
            transaction.hide(current)
            // The hidden fragment is capped at STARTED, so it leaves the resumed state while kept.
            transaction.setMaxLifecycle(current, Lifecycle.State.STARTED)
        }
        val target = navListener.manager.findFragmentByTag(tag)
        val fragment = if ((target != null)) {
            transaction.show(target)
            target
        } else {
            // Throws if itemId has no entry in destinations.
            val destination = navListener.destinations[itemId]!!
            val value = destination.value
            transaction.add(navListener.containerId, value, tag)
            value
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // The changes are applied before this call returns.
        transaction.commitNow()
    }
}
