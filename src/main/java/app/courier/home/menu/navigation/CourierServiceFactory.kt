/*
 * Function object returning a new CourierService instance on every invoke call.
 */
package app.courier.home.menu.navigation

import app.courier.core.base.CourierService

internal object CourierServiceFactory: () -> CourierService {
    override fun invoke(): CourierService {
        return CourierService()
    }
}
