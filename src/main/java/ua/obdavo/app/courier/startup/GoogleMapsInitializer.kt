/*
 * Calls MapsInitializer.initialize once during app startup with this context, depending on no
 * other initializer.
 */
package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import com.google.android.gms.maps.MapsInitializer

class GoogleMapsInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        MapsInitializer.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
