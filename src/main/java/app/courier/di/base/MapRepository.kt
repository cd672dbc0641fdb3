/*
 * Logs an analytics event when the map screen is viewed.
 */
package app.courier.di.base

import app.analytics.AnalyticsLogger

/** The map screen's analytics. */
class MapRepository(val analyticsLogger: AnalyticsLogger) {
    fun trackViewMapScreen() {
        analyticsLogger.logEvent("view_map_screen")
    }
}
