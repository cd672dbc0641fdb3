/*
 * Gets one location, preferring a fresh high-accuracy fix.
 */
package app.courier.data.repos

import android.location.Location
import app.location.LocationProvider
import app.location.request.LocationRequest
import app.location.request.Priority
import kotlinx.coroutines.withTimeoutOrNull

/** A fresh GPS location within 10 s, else the last known one. */
suspend fun awaitLocation(locationProvider: LocationProvider): Location? {
    val request = LocationRequest(intervalMillis = 0L, numUpdates = 1, priority = Priority.HIGH_ACCURACY)
    // Past 10 s, withTimeoutOrNull yields null and the last known GPS location, possibly null, is
    // returned instead.
    return withTimeoutOrNull(10_000L) { locationProvider.getLocation(request, true) }
        ?: locationProvider.getLocation(request, false)
}
