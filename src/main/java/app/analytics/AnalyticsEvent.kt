/*
 * Event name with string parameters, exposed to Java as plain fields.
 */
package app.analytics

data class AnalyticsEvent(
    @JvmField val name: String,
    @JvmField val params: Map<String, String>
)
