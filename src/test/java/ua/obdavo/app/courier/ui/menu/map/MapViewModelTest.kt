/*
 * Tests MapViewModel under Robolectric against a local CourierServer, through the same Moshi,
 * OkHttp and Retrofit wiring that EsputnikModule provides. setUp starts the server and puts what
 * start() returns in the courier.server system property. It then builds a session cache and an API
 * client whose header interceptor reads that cache, and gives repositories built on that API to
 * the view model. awaitMapState asks for delivery areas and polls until a real state arrives.
 * tearDown clears the property and stops the server, so each test begins with no session.
 */
package ua.obdavo.app.courier.ui.menu.map

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.analytics.providers.FirebaseAnalyticsLogger
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.SupplierRepositoryImp
import app.courier.di.base.MapRepository
import app.courier.di.base.SuppliersLoader
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.ApiResult
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import app.ui.map.state.MapState
import backend.CourierServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.repos.DeliveryRepositoryImp
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp

@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    private val server = CourierServer()
    private lateinit var viewModel: MapViewModel
    private lateinit var sessionCache: SessionCacheImp
    private lateinit var api: CourierApi

    @Before
    fun setUp() {
        // The property is set before the client and Retrofit are built, so everything made below
        // is created while it holds this test's server.
        System.setProperty("courier.server", server.start())
        val context = RuntimeEnvironment.getApplication()
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        sessionCache = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(sessionCache, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        viewModel = MapViewModel(
            SupplierRepositoryImp(api), DeliveryRepositoryImp(api), GpsWatcher(context),
            MapRepository(FirebaseAnalyticsLogger()), LocationProvider(context)
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    private fun logIn(phone: String) = runBlocking {
        api.sendVerificationCode(phone, "sms")
        LoginRepositoryImp(api, sessionCache).login(phone, server.lastCodeFor(phone)!!) as ApiResult.ApiSuccess
    }

    /**
     * Returns the first state that is neither null nor EmptyState, or fails after about 10 s; if
     * the answer lands after 300 ms, about 15 polls run.
     */
    private fun awaitMapState(): MapState {
        viewModel.loadDeliveryAreas()
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Runs the work posted to the main looper, which Robolectric holds until it is idled,
            // so that the view model's state can change before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.mapState.value
            if (state != null && state != MapState.EmptyState) return state
            // The request runs off the main thread, so a short sleep gives it time between polls.
            Thread.sleep(20)
        }
        throw AssertionError("no delivery areas answer")
    }


    @Test
    fun areasRefusedWithoutSessionAreAnErrorState() {
        // No login ran, so the session cache has nothing for the header interceptor to send; the
        // cast fails the test if any other state arrives.
        val state = awaitMapState() as MapState.Error
        assertEquals(401, (state.failure as ApiResult.ApiFailure.HttpError).code)
    }


}
