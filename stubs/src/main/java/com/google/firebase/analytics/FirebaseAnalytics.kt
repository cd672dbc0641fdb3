// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (its measurement service runs in
// Google Play services). One instance per process; its measurement client b keeps and logs the user properties
// (g(), setUserProperty) and the events (d(), logEvent) it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections
import timber.log.Timber

class FirebaseAnalytics private constructor(context: Context) {

    @JvmField
    val b = Measurement()

    class Measurement {
        val userProperties: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())
        val events: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(ArrayList())

        fun g(origin: String?, name: String, value: Any?, setOnDevice: Boolean) {
            Timber.tag(TAG).d("user property %s=%s", name, value)
            userProperties[name] = value
        }

        fun d(
            origin: String?,
            name: String,
            params: Bundle?,
            logAsOrigin: Boolean,
            checkParams: Boolean,
            timestamp: Long?
        ) {
            val copy = if (params != null) Bundle(params) else Bundle()
            Timber.tag(TAG).d("event %s %s", name, copy)
            events += name to copy
        }
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics(context).also { instance = it }
    }
}
