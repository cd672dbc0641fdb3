package app.analytics.providers

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

import timber.log.Timber

/**
 * Accepts calls from the composite but sends neither user properties nor events.
 */
internal class AppSpectorAnalyticsLogger : AnalyticsLogger() {

    override fun setUserProperty(name: String, value: String?) {
        // User properties are not forwarded to AppSpector
    }

    override fun logEvent(event: AnalyticsEvent) {
        try {
            // No custom event is sent to AppSpector
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on sending custom analytics event to AppSpector: %s", event)
        }
    }
}
