/*
 * Function object returning a new MapFragment on every invoke call.
 */
package app.courier.home.menu.navigation

import app.courier.di.base.MapFragment

internal object CourierRepositoryFactory: () -> MapFragment {
    override fun invoke(): MapFragment {
        return MapFragment()
    }
}
