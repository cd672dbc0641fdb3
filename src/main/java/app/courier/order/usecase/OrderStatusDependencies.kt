package app.courier.order.usecase

import app.time.AutoTimeChecker
import core.shared.time.clock.KronosClock

class OrderStatusDependencies(
    val kronosClock: KronosClock,
    val deviceSettings: AutoTimeChecker
)
