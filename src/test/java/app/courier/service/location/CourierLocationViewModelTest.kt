/*
 * Robolectric tests of the location service's view model, wired to the real watchers and
 * repositories and to a courier logged in on a local CourierServer. collectStates collects the
 * view model's combined state flow while feeding simulated GPS fixes, until the server records a
 * location or eight seconds pass. An offline run, where nothing arrives, therefore waits out the
 * full deadline. setNetwork runs first: it sets the shadow connectivity and enables the GPS
 * provider. A second test drives FakeNotificationPublisher in background mode and counts the
 * posted notifications.
 */
package app.courier.service.location

import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.brivilio.BriviLioRepository
import app.cache.OrderEventsCacheImpl
import app.courier.common.state.ExecutionModeListener
import app.courier.data.repos.OrderRepositoryImp
import app.courier.domain.repository.OrderRepository
import app.courier.notifications.EventListener
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import backend.CourierServer
import courier.location.usecase.HasActiveOrderUseCase
import courier.location.usecase.LastLocationHolder
import courier.location.usecase.LocationTrackingController
import courier.location.usecase.ProcessLocationUpdateUseCase
import courier.location.usecase.TurnUserOfflineUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lib.common.location.detector.FakeLocationDetectorImpl
import network.watcher.NetworkWatcherImpl2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ua.obdavo.app.courier.data.models.NetworkOrder

@RunWith(RobolectricTestRunner::class)
class CourierLocationViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server starts as the test class is built, and its address goes into the courier.server
     * property; tearDown clears the property and shuts the server down.
     */
    private val server = CourierServer().also { System.setProperty("courier.server", it.start()) }
    /**
     * Work on this scope runs on the Robolectric main looper, which the loop in collectStates
     * idles.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val phone = "+380501230010"

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /** The service's view model on the real watchers and repositories; the states it gives, collected. */
    private fun collectStates(): List<LocationViewState> {
        val courier = LoggedInCourier(context, server, phone).logIn()
        // Reports foreground through both the flow and the method.
        val foreground = object : ExecutionModeListener {
            override val inBackground = MutableStateFlow(false)
            override fun isInBackground() = false
        }
        val orders = OrderRepositoryImp(
            courier.api, courier.cable.subscribe<NetworkOrder>(app.cable.client.channel.ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java),
            courier.session, OrderEventsCacheImpl(scope, foreground),
            object : EventListener { override fun onEvent(ev: OrderRepository.OrderEvent) {} }
        )
        val viewModel = CourierLocationViewModel(
            LocationProvider(context), NetworkWatcherImpl2(context), BriviLioRepository(FakeLocationDetectorImpl(context)),
            GpsWatcher(context), ProcessLocationUpdateUseCase(LastLocationHolder(), courier.courierRepository),
            LocationTrackingController(context, foreground), HasActiveOrderUseCase(orders),
            TurnUserOfflineUseCase(foreground, courier.courierRepository)
        )
        val states = mutableListOf<LocationViewState>()
        scope.launch { viewModel.combineInformationFlow().collect { states += it } }
        val locationManager = context.getSystemService(LocationManager::class.java)
        // Each round posts a fresh fix stamped with the current time and advances the main looper
        // by 200 ms of shadow time. It then sleeps 50 ms of real time, so work on other threads,
        // such as network calls, can proceed.
        val deadline = System.currentTimeMillis() + 8_000
        while (server.lastLocation(phone) == null && System.currentTimeMillis() < deadline) {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.4501; longitude = 30.5234; time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // States can repeat, so the test compares states.distinct().
        return states
    }

    private fun setNetwork(connected: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Disconnected means capabilities without NET_CAPABILITY_INTERNET on the active network;
        // GPS is enabled in both cases, so only the network varies.
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun noLocationIsSentWhileOfflineAndTheStateSaysWhy() {
        setNetwork(connected = false)

        val states = collectStates()

        assertNull(server.lastLocation(phone))
        // With no internet no fix reaches the server, and every state emitted is the
        // NETWORK_DISABLED error.
        assertEquals(listOf(LocationViewState.ErrorState(LocationErrorType.NETWORK_DISABLED)), states.distinct())
    }

    @Test
    fun aFakeLocationSeenAgainInTheBackgroundIsNotifiedAgain() {
        val background = object : ExecutionModeListener {
            override val inBackground = MutableStateFlow(true)
            override fun isInBackground() = true
        }
        // The publisher is invoked as a function with a boolean, and it posts through a controller
        // that sees the app in the background.
        val publish = FakeNotificationPublisher(LocationTrackingController(context, background))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        // True and then false post nothing; true again after false posts one notification.
        publish(true)
        publish(false)
        assertEquals(0, notifications.size())
        publish(true)
        assertEquals(1, notifications.size())
    }
}
