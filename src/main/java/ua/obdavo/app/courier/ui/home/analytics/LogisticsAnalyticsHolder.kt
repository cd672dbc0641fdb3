package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

class LogisticsAnalyticsHolder(val analyticsLogger: AnalyticsLogger) {

    /** The internet was lost at [lostAt] and came back at [restoredAt] (epoch ms) while the courier was online. */
    fun saveInternetLostEvent(lostAt: Long, restoredAt: Long) {
        // duration_ms is restoredAt minus lostAt. For example, 1000 and 4500 give 3500. All values
        // are sent as strings.
        analyticsLogger.logEvent(
            AnalyticsEvent("courier_internet_lost", mapOf("lost_at" to "$lostAt", "restored_at" to "$restoredAt", "duration_ms" to "${restoredAt - lostAt}"))
        )
    }
}
