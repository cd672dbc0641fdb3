/*
 * Sets up the Amplitude singleton at app startup, using the application context and an API key
 * read from string resources, turns on foreground tracking, and depends on no other initializer.
 */
package ua.obdavo.app.courier.startup

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.amplitude.api.Amplitude

import ua.obdavo.courier_app.R

class AmplitudeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val app = context.applicationContext as Application
        Amplitude.getInstance()
            .initialize(app, app.getString(R.string.amplitude_api_key))
            .enableForegroundTracking(app)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
