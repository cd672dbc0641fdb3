/*
 * Sends user properties and events to Amplitude through a client fetched on first use. Every send
 * is wrapped in a catch that logs any Throwable with Timber, so analytics failures never reach
 * callers.
 */
package app.analytics.providers

import android.util.Log

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

import com.amplitude.api.Identify
import com.amplitude.api.Utils

import org.json.JSONObject

import timber.log.Timber

import w.a.a.g

internal class AmplitudeAnalyticsLogger : AnalyticsLogger() {

    /**
     * Resolved on the first call that uses it, not at construction.
     */
    private val amplitude by lazy(LazyThreadSafetyMode.NONE) {
        w.a.a.d.a()
    }

    override fun logUserProperties(properties: Map<String, String>) {
        Timber.i("Setting user properties to Amplitude Analytics: $properties")
        try {
            val identify = Identify()
            // All properties go into one Identify and one call, unlike setUserProperty, which
            // sends one Identify per property.
            properties.forEach(AmplitudeBiConsumerAdapter(identify::set))
            amplitude.c(identify)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on setting user properties $properties")
        }
    }

    override fun setUserProperty(name: String, value: String?) {
        Timber.i("Setting user property to Amplitude Analytics: name=$name value=$value")
        try {
            val identify = Identify()
            identify.set(name, value)
            amplitude.c(identify)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on setting user property name=$name value=$value")
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        Timber.i("Logging event to Amplitude Analytics: $event")
        try {
            val client = amplitude
            val eventType = event.name
            // Empty params become null rather than an empty JSONObject; for example, {} gives
            // null, while {a=b} gives a JSONObject holding a=b.
            val eventProperties = event.params.takeUnless(Map<String, String>::isEmpty)?.let(::JSONObject)
            val timestamp = System.currentTimeMillis()
            // An event with a blank type is rejected and not logged
            val isValid = if (Utils.isEmptyString(eventType)) {
                Log.e(g.a_5, "Argument eventType cannot be null or blank in logEvent()")
                false
            } else {
                // For a non-blank type, this call's Boolean result alone decides whether the event
                // is sent.
                client.a("logEvent()")
            }
            if (isValid) {
                // Only the type, properties and timestamp are passed; the other arguments are null
                // or false.
                client.i(eventType, eventProperties, null, null, null, null, timestamp, false)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on logging analytics event: $event")
        }
    }
}
