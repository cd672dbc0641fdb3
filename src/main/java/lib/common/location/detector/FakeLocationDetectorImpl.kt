/*
 * Turns each location delivered to the passive provider into a mock-or-real flag, emitting nothing
 * when the location service or permission is missing.
 */
package lib.common.location.detector

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import lib.common.location.FakeLocationDetector

/**
 * Watches every location the system reports (the passive provider) and tells, for each, whether it comes from
 * a mock provider.
 */
class FakeLocationDetectorImpl(private val context: Context) : FakeLocationDetector {

    /**
     * Permission is checked at runtime inside the flow before any request.
     */
    @SuppressLint("MissingPermission")
    val locationFakeFlow: Flow<Boolean> = callbackFlow {
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        // Either fine or coarse permission suffices; it is checked once per collection, so a later
        // grant needs a new collection.
        val permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        if (locationManager == null || !permitted) {
            // callbackFlow requires awaitClose before its block ends; here the flow stays open
            // without emitting until cancelled.
            awaitClose()
            return@callbackFlow
        }
        val listener = LocationListener { location -> trySend(location.isFake()) }
        // The passive provider starts no provider itself; zero time and distance pass on every fix
        // that other requests produce.
        locationManager.requestLocationUpdates(
            LocationManager.PASSIVE_PROVIDER,
            0L,
            0f,
            listener,
            Looper.getMainLooper()
        )
        awaitClose { locationManager.removeUpdates(listener) }
    }

    /**
     * isMock exists from API 31 (S); older versions use the deprecated isFromMockProvider.
     */
    @Suppress("DEPRECATION")
    private fun Location.isFake(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) isMock else isFromMockProvider
}
