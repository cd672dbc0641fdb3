/*
 * Wraps LocationManager into one-shot lookups and cold flows of updates; getLocation and
 * locationUpdates both build on requestUpdates, which registers a listener per collection and
 * removes it when collection ends.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.location.request.LocationRequest
import app.location.request.Priority
import app.location.request.PriorityProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

/** The device's location, from Android's LocationManager (the location permission is asked for before). */
@SuppressLint("MissingPermission")
class LocationProvider(private val context: Context) {
    /**
     * Looked up on each access; the !! throws if the service is absent.
     */
    private val manager: LocationManager get() = context.getSystemService(LocationManager::class.java)!!

    /**
     * Both non-GPS priorities map to the network provider.
     */
    private fun providerFor(priority: Priority) =
        if (priority == Priority.HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER

    /** The last known location, or without [fresh]... a new one when [fresh]. */
    suspend fun getLocation(request: LocationRequest, fresh: Boolean): Location? =
        if (fresh) requestUpdates(request, purge = true).filterNotNull().first()
        else manager.getLastKnownLocation(providerFor(request.priority))

    /** Locations as [request] asks for them; the last known one first unless [purge]. */
    fun requestUpdates(request: LocationRequest, purge: Boolean): Flow<Location?> = callbackFlow {
        val provider = providerFor(request.priority)
        val listener = LocationListener { trySend(it) }
        // With purge false, the cached fix is sent before any live update; purge true waits for
        // new fixes only.
        if (!purge) manager.getLastKnownLocation(provider)?.let { trySend(it) }
        // The minimum time is intervalMinMillis and the minimum distance zero; callbacks arrive on
        // the main thread.
        manager.requestLocationUpdates(provider, request.intervalMinMillis, 0f, listener, Looper.getMainLooper())
        // Runs when the collector cancels, including when take reaches numUpdates or first()
        // returns, and unregisters the listener then.
        awaitClose { manager.removeUpdates(listener) }
    }.take(request.numUpdates)

    /**
     * interval becomes intervalMillis and initialInterval becomes intervalMinMillis, the minimum
     * time handed to LocationManager; numUpdates stays Int.MAX_VALUE.
     */
    fun locationUpdates(priorityProvider: PriorityProvider, purge: Boolean): Flow<Location?> = requestUpdates(
        LocationRequest(priorityProvider.interval, priorityProvider.initialInterval, priorityProvider.priority), purge
    )
}
