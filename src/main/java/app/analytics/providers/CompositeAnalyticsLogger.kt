/*
 * Fans every call out to each logger in the set, in the set's iteration order.
 */
package app.analytics.providers

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

internal class CompositeAnalyticsLogger(
    private val loggers: Set<AnalyticsLogger>
) : AnalyticsLogger() {

    override fun logUserProperties(properties: Map<String, String>) {
        // Passes the whole map, so each logger's own override runs; nothing is caught here, so a
        // logger that throws stops the rest.
        loggers.forEach { it.logUserProperties(properties) }
    }

    override fun setUserProperty(name: String, value: String?) {
        loggers.forEach { it.setUserProperty(name, value) }
    }

    override fun logEvent(event: AnalyticsEvent) {
        loggers.forEach { it.logEvent(event) }
    }
}
