/*
 * Creates the app's notification channels at startup; CourierLocationService calls the same method
 * again in its own onCreate.
 */
package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import app.notifications.NotificationChannels

class NotificationChannelInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        NotificationChannels.createAllChannels(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
