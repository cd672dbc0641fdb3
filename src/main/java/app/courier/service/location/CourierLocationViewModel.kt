/*
 * Turns platform location updates into a shared flow that hands each fix to the processing use
 * case, and merges network, GPS and fake-location states into one error state for the location
 * service. locationFlow asks for high-accuracy fixes every 10 s and is shared in the view model
 * scope, stopping upstream 2 s after the last subscriber leaves. combineInformationFlow logs each
 * state and drives the fake-location notification. It also reduces the three flags to at most one
 * error once all three sources have emitted, drops repeated errors and lets LocationObserver emit
 * view states for the latest one.
 */
package app.courier.service.location

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brivilio.BriviLioRepository
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.location.request.LocationRequest
import app.location.request.Priority
import app.network.connectivity.ConnectionMonitor
import courier.location.usecase.HasActiveOrderUseCase
import courier.location.usecase.LocationTrackingController
import courier.location.usecase.LocationUpdateInvoker
import courier.location.usecase.ProcessLocationUpdateUseCase
import courier.location.usecase.TurnUserOfflineUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

class CourierLocationViewModel(

    locationProvider: LocationProvider,
    private val networkWatcher: ConnectionMonitor,
    private val briviLioRepository: BriviLioRepository,
    private val gpsWatcher: GpsWatcher,
    private val locationUseCase: ProcessLocationUpdateUseCase,

    /**
     * Controls the publishing of the
     * fake location notification
     *
     * @see FakeNotificationPublisher
     */
    private val publishFakeNotificationUseCase: LocationTrackingController,

    val hasActiveOrderUseCase: HasActiveOrderUseCase,
    val turnUserOfflineUseCase: TurnUserOfflineUseCase

) : ViewModel() {

    /**
     * The null added by onStart is emitted below onEach, so subscribers get an immediate value
     * when sharing starts without it going through the processing step; shareIn is given no
     * replay, so only subscribers present at that moment see it.
     */
    @SuppressLint("MissingPermission")
    val locationFlow: Flow<Location?> = locationProvider
        .requestUpdates(
            request = LocationRequest(
                intervalMillis = 10 * 1000L,
                intervalMinMillis = 10 * 1000L,
                priority = Priority.HIGH_ACCURACY
            ),
            purge = true
        )
        .onEach {
            // Null fixes from the provider are skipped, so only real locations are logged and
            // processed.
            it?.let {
                Timber.tag("CourierLocationVM").i("New location received")
                Timber.tag("CourierLocationVM").d(it.toString())
                // A new LocationUpdateInvoker is built for each fix and invoked at once with the
                // processing use case and that location.
                LocationUpdateInvoker(locationUseCase, it)()
            }
        }
        .onStart { emit(null) }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 2_000,
            )
        )

    /**
     * The service's state: the network, GPS and fake-location states, each logged, make an error (or none);
     * without one, each location sent is an update, with one the error (see [LocationObserver]).
     */
    fun combineInformationFlow(): Flow<LocationViewState> = combine(
        ErrorFlow(networkWatcher.observeEvents()).onEach { NetworkStateLogger()(it) },
        gpsWatcher.b().onEach { GpsStateLogger()(it) },
        briviLioRepository.observe().onEach { FakeLocationLogger()(it) }.onEach { FakeNotificationPublisher(publishFakeNotificationUseCase)(it) }
    ) { networkEnabled, gpsEnabled, fakeDetected -> ErrorStateCombiner()(networkEnabled, gpsEnabled, fakeDetected) }
        .distinctUntilChanged()
        .transformLatest { errorType -> LocationObserver(this@CourierLocationViewModel).observe(this, errorType) }
}
