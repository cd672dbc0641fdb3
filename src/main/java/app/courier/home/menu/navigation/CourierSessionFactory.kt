package app.courier.home.menu.navigation

import app.courier.core.ui.menu.history.week.WeekBalanceFragment as CourierSession

internal object CourierSessionFactory: () -> CourierSession {
    override fun invoke(): CourierSession {
        return CourierSession()
    }
}
