/*
 * Base for analytics sinks; subclasses implement setUserProperty and the AnalyticsEvent overload
 * of logEvent.
 */
package app.analytics

abstract class AnalyticsLogger {

    open fun logUserProperties(properties: Map<String, String>) {
        // By default, one setUserProperty call per entry.
        properties.forEach(PropertyBiConsumerAdapter(::setUserProperty))
    }

    abstract fun setUserProperty(name: String, value: String?)

    fun logEvent(eventName: String) {
        logEvent(AnalyticsEvent(eventName, emptyMap()))
    }

    abstract fun logEvent(event: AnalyticsEvent)
}
