package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

class RouteAnalyticsHolder(val analyticsLogger: AnalyticsLogger) {

    /** The main screen is shown; [isOnline]: the courier's state then. */
    fun viewMainScreen(isOnline: Boolean) {
        // The online flag is sent as the string "1" or "0", not as a boolean.
        analyticsLogger.logEvent(AnalyticsEvent("view_main_screen", mapOf("online" to if (isOnline) "1" else "0")))
    }

    /** The searching status on the main screen is tapped. */
    fun logExpeditionStatusClick(isOnline: Boolean) {
        // Uses the same "1"/"0" encoding as view_main_screen.
        analyticsLogger.logEvent(AnalyticsEvent("click_search_status_main_screen", mapOf("online" to if (isOnline) "1" else "0")))
    }
}
