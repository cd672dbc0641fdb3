package app.courier.order.usecase

import app.time.AutoTimeChecker
import app.time2.KronosClock

class OrderStatusDependencies(
    val kronosClock: KronosClock,
    val deviceSettings: AutoTimeChecker
)
