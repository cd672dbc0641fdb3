/*
 * Function object returning a new WeekBalanceFragment, imported as CourierSession, on every
 * invoke.
 */
package app.courier.home.menu.navigation

import app.courier.di.dayHistory.WeekBalanceFragment as CourierSession

internal object CourierSessionFactory: () -> CourierSession {
    override fun invoke(): CourierSession {
        return CourierSession()
    }
}
