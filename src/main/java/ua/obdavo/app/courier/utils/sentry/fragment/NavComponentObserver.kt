/*
 * Adds itself as a listener on the navigation controller when constructed, then adds one Sentry
 * breadcrumb per destination change, with type and category "navigation" and data naming the graph
 * and the destination reached.
 */
package ua.obdavo.app.courier.utils.sentry.fragment

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.sentry.Breadcrumb
import io.sentry.IHub

/** Leaves a Sentry navigation breadcrumb for each destination that [navController] of [graphName] goes to. */
class NavComponentObserver(
    navController: NavController,
    private val context: Context,
    private val hub: IHub,
    private val graphName: String
) : NavController.OnDestinationChangedListener {

    init {
        // Registering here means constructing the observer is enough to start the breadcrumbs;
        // nothing in this class removes the listener.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        hub.addBreadcrumb(Breadcrumb().apply {
            type = "navigation"
            category = "navigation"
            setData("graph", graphName)
            setData("to", NavDestination.getDisplayName(context, destination.id))
        })
    }
}
