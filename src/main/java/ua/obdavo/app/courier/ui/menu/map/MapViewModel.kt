/*
 * Backs the map screen: it streams device location, polls the available delivery zones into
 * mapState and tracks the area popup. loadDeliveryAreas writes mapState. areaFlow takes the zone
 * list from each successful answer, and isLoading reports the empty state. Location updates run
 * only while the location flow is collected.
 */
package ua.obdavo.app.courier.ui.menu.map

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import app.courier.di.base.MapRepository
import app.courier.di.base.SuppliersLoader
import app.courier.order.DeliveryArea
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.courier.domain.repository.AvailabilityRepository
import app.courier.domain.repository.PayoutRepository
import app.courier.order.PaymentDetails
import app.location.gps.GpsWatcher
import app.location.LocationProvider
import app.location.request.Priority
import app.location.request.PriorityProvider
import app.notifications.tickerFlow
import app.ui.map.state.MapState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MapViewModel(
    val suppliersRepository: PayoutRepository,
    private val deliveryAreaRepository: AvailabilityRepository,
    private val gpsWatcher: GpsWatcher,
    val mapAnalytics: MapRepository,
    locationProvider: LocationProvider,
) : ViewModel() {

    /**
     * Starts as true.
     */
    private val locationEnabled = MutableStateFlow(true)
    val locationEnabledFlow = locationEnabled.asStateFlow()

    /**
     * Lint's permission check is switched off, so callers must hold location permission before
     * collecting location.
     */
    @SuppressLint("MissingPermission")
    val location =
        locationProvider.locationUpdates(
            PriorityProvider(
                initialInterval = INITIAL_INTERVAL,
                interval = INTERVAL,
                priority = Priority.HIGH_ACCURACY
            ),
            false
        ).stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(2_000),
            initialValue = null
        )

    val suppliers = MutableLiveData<List<PaymentDetails>>()
    val mapState = MutableLiveData<MapState>()

    /**
     * Holds the running polling loop so a later call can stop it.
     */
    private var deliveryJob: Job? = null

    fun loadDeliveryAreas() {
        // Cancelling first keeps repeated calls from running two loops that both write mapState.
        deliveryJob?.cancel()

        deliveryJob = viewModelScope.launch {
            // Set before the first request, so isLoading emits true until an answer arrives.
            mapState.value = MapState.EmptyState

            // Re-request the delivery areas every 60 seconds, starting immediately.
            tickerFlow(60L, 0L, TimeUnit.SECONDS)
                .mapLatest {
                    // With mapLatest, a tick that comes while a request is still running cancels
                    // that request and starts a new one.
                    deliveryAreaRepository.getAvailableZones()
                }
                .collect {
                    val newState = when (it) {
                        is ApiSuccess -> MapState.Data(it.value)
                        is ApiFailure -> {
                            Timber.tag("MapViewModel").e("Error on requesting delivery areas: %s", it)
                            MapState.Error(it)
                        }
                    }
                    // viewModelScope runs on the main dispatcher, which LiveData.setValue
                    // requires.
                    mapState.value = newState
                }
        }
    }

    // map screen: what MapFragment and MapClickListener read and call
    /** The delivery areas of each answer. */
    val areaFlow: LiveData<List<DeliveryArea>> =
        mapState.asFlow().filterIsInstance<MapState.Data>().map { it.data }.asLiveData()

    /** Waiting for the first answer of a load. */
    val isLoading: Flow<Boolean> = mapState.asFlow().map { it is MapState.EmptyState }

    /** Shows the area popup (an area tapped) or hides it. */
    @JvmField
    val areaPopupVisible = MutableLiveData(false)

    fun loadSuppliers() {
        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared.
        viewModelScope.launch { SuppliersLoader(this@MapViewModel).load() }
    }

    fun onAreaClick(area: DeliveryArea) {
        areaPopupVisible.value = true
    }

    companion object {
        private const val INITIAL_INTERVAL = 2_500L
        private const val INTERVAL = 5_000L
    }
}
