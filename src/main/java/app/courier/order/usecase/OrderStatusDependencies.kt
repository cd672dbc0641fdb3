package app.courier.order.usecase

import app.time.AutoTimeChecker
import app.time2.KronosClock
import java.util.Date

class OrderStatusDependencies(
    val kronosClock: KronosClock,
    val deviceSettings: AutoTimeChecker
) {
    /** Whole seconds left until [deadline] (0 once passed), by the device clock where it is set automatically, else by the NTP clock. */
    operator fun invoke(deadline: Date): Long {
        val now = if (deviceSettings.isAutoTimeEnabled()) System.currentTimeMillis() else kronosClock.currentTimeMs()
        // Integer division truncates, so 1999 ms left gives 1 and a past deadline gives 0.
        return maxOf(0L, (deadline.time - now) / 1000L)
    }
}
