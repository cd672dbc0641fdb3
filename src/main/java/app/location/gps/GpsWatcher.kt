/*
 * Reports whether the GPS provider is enabled, once or as a flow of changes.
 */
package app.location.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the GPS is on. */
class GpsWatcher(private val context: Context) {
    /**
     * The !! throws when no LocationManager is available.
     */
    fun isEnabled(): Boolean =
        context.getSystemService(LocationManager::class.java)!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun a(): Boolean = isEnabled()

    /** The GPS state now and at each change. */
    fun b(): Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The intent is ignored; the state is read again on each broadcast.
                trySend(isEnabled())
            }
        }
        // Sent before registering, so a collector gets the current state at once.
        trySend(isEnabled())
        // The broadcast fires on changes of any provider; distinctUntilChanged drops the repeated
        // GPS values this yields.
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()
}
