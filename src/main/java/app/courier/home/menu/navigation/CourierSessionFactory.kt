package app.courier.home.menu.navigation

import app.courier.di.dayHistory.CourierSession

internal object CourierSessionFactory: () -> CourierSession {
    override fun invoke(): CourierSession {
        return CourierSession()
    }
}
