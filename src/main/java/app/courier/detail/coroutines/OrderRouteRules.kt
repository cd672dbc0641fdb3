package app.courier.detail.coroutines

import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.domain.models.Order

/** Where the order's route leads now: to the supplier until the order is picked up, or while its progress is paused. */
object OrderRouteRules {

    fun displaySupplierInfo(order: Order, shouldPauseProgress: Boolean): Boolean =
        shouldPauseProgress || !(c.K0(order) || c.H0(order))
}
