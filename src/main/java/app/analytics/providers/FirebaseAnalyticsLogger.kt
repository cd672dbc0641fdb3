/*
 * Sends user properties and events to Firebase Analytics through one process-wide
 * FirebaseAnalytics instance, created on first use. Each send catches any Throwable and logs it
 * with Timber instead of rethrowing.
 */
package app.analytics.providers

import android.os.Bundle

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

internal class FirebaseAnalyticsLogger() : AnalyticsLogger() {

    private val firebase by lazy {
        // Shared instance, created once under the lock
        if (w.g.c.k.b.a.a == null) {
            synchronized(w.g.c.k.b.a.b) {
                if (w.g.c.k.b.a.a == null) {
                    val app = FirebaseApp.getInstance()
                    app.a()
                    w.g.c.k.b.a.a = FirebaseAnalytics.getInstance(app.d_3)
                }
            }
        }
        // Non-null here: either an earlier call or the block above has set it.
        w.g.c.k.b.a.a!!
    }

    override fun setUserProperty(name: String, value: String?) {
        Timber.i("Setting user property to Firebase Analytics: name=$name value=$value")
        try {
            firebase.b.g(null, name, value, false)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on setting user property name=$name value=$value")
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        Timber.i("Logging event to Firebase Analytics: $event")
        try {
            val bundle = Bundle()
            // Every param is copied as a string extra; empty params give an empty Bundle, not
            // null.
            event.params.forEach { (key, value) -> bundle.putString(key, value) }
            firebase.b.d(
                null,
                event.name,
                bundle,
                false,
                true,
                null
            )
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error on logging analytics event: $event")
        }
    }
}
