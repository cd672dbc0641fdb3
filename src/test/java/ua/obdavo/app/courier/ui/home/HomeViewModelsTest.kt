/*
 * Checks the home screen's view models against a local CourierServer, using the app's own
 * repositories and caches. setUp logs a courier in over HTTP. It then builds a courier repository
 * on the profile socket channel and an order repository on the orders channel, and loads the
 * courier. All of these share one session cache, whose credentials the header interceptor adds to
 * requests. The test builds the home view model from these pieces and makes offers on the server.
 * It accepts one offer and then reads the view model's flow on the main looper through await.
 */
package ua.obdavo.app.courier.ui.home

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.OrderEventsCacheImpl
import app.cache.SessionCacheImp
import app.courier.common.state.ExecutionModeListener
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.BalanceRepositoryImpl
import app.courier.data.repos.CourierRepositoryImp
import app.courier.data.repos.OrderRepositoryImp
import app.courier.data.repos.WelveTixRepositoryImpl
import app.courier.domain.repository.OrderRepository
import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import app.courier.domain.usecase.welvetix.GetWelveTixUseCase
import app.courier.notifications.EventListener
import app.courier.ui.home.usecase.CompletedOrderIdsUseCase
import app.courier.usecase.banwarning.CourierBanWarningSource
import app.courier.weekbalance.usecase.GetWeekBalanceUseCase
import app.courier.weekbalance.usecase.WeekRangeProvider
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.Result
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import app.notifications.StringSource
import backend.CourierServer
import k.a.a.a.a.a.resources.BanStatusText
import k.a.a.a.a.a.resources.EmptyPlaceholder
import k.a.a.a.x.notifications.NotificationChannelsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp
import ua.obdavo.app.courier.domain.platform.NotificationChannelState
import ua.obdavo.app.courier.ui.home.analytics.RouteAnalyticsHolder

/** The home view models against the backend replacement, on the app's repositories and caches. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelsTest {
    private val server = CourierServer()
    private val phone = "+380507770011"
    private val module = EsputnikModule()
    private val moshi = module.provideMoshi()
    /**
     * The SupervisorJob scope runs OrderEventsCacheImpl, and tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One session cache is shared by the interceptor, the login repository and both repositories,
     * so all of them use the session set by the login in setUp.
     */
    private val sessionCache = SessionCacheImp(app, BalanceCacheImpl(app), moshi, Dispatchers.IO)
    private val courierCache = ActiveShiftHolderImpl()
    private lateinit var api: CourierApi
    private lateinit var couriers: CourierRepositoryImp
    private lateinit var orders: OrderRepositoryImp
    /**
     * Analytics calls are dropped; this test doesn't check them.
     */
    private val logger = object : AnalyticsLogger() {
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun logEvent(event: AnalyticsEvent) = Unit
    }
    /**
     * Resolves ids against the app's real resources, so formatted strings expand their arguments
     * as Context.getString does.
     */
    private val strings = object : StringSource {
        override fun getString(id: Int) = app.getString(id)
        override fun getFormattedString(id: Int, vararg formatArgs: Any?) = app.getString(id, *formatArgs)
    }

    @Before
    fun setUp() = runBlocking {
        System.setProperty("courier.server", server.start())
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(sessionCache, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        api.sendVerificationCode(phone, "sms")
        // The `!!` fails setUp if the server recorded no code for this phone.
        LoginRepositoryImp(api, sessionCache).login(phone, server.lastCodeFor(phone)!!)
        val cable = module.provideCable(client, moshi)
        couriers = CourierRepositoryImp(LocationProvider(app), GpsWatcher(app), api,
            cable.subscribe(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java), sessionCache, courierCache)
        // Always reports the app as being in the foreground, both as a flow and when asked
        // directly.
        val foreground = object : ExecutionModeListener {
            override val inBackground = flowOf(false)
            override fun isInBackground() = false
        }
        // The listener ignores every order event; only the repository's own state matters to this
        // test.
        orders = OrderRepositoryImp(api, cable.subscribe(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java),
            sessionCache, OrderEventsCacheImpl(scope, foreground), object : EventListener {
                override fun onEvent(ev: OrderRepository.OrderEvent) = Unit
            })
        // Loads the courier once during setUp, before any test builds a use case on couriers.
        couriers.getCourier(true)
        Unit
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /** Runs the main looper until [flow] gives a value that [accept]s, as the screen collecting it would. */
    private fun <T> await(flow: Flow<T>, accept: (T) -> Boolean): T {
        // The value is wrapped in Result.Success so that an accepted null still counts as found,
        // and null keeps meaning "nothing yet".
        var found: Result<T>? = null
        val job = CoroutineScope(Dispatchers.Main).launch { found = Result.Success(flow.first(accept)) }
        // Idles the main looper for up to 30 seconds, so collectors running on Dispatchers.Main
        // can make progress.
        val end = System.currentTimeMillis() + 30_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.cancel()
        return (found as? Result.Success<T>)?.data ?: throw AssertionError("no accepted value in time")
    }

    @Test
    fun activeOrdersOfTheServerShowInTheHomeList() {
        val weekBalance = GetWeekBalanceUseCase(BalanceRepositoryImpl(api), couriers)
        val channels = object : NotificationChannelsSource {
            // This flow sends a single empty list of channel states and then completes.
            override fun getChannels() = object : kotlinx.coroutines.flow.Flow<List<NotificationChannelState>> {
                override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<NotificationChannelState>>) = collector.emit(emptyList())
            }
        }
        val home = HomeFragmentViewModel(
            GetWelveTixUseCase(WelveTixRepositoryImpl(api)), WeekRangeProvider(weekBalance),
            EmptyPlaceholder(), BanStatusText(strings), CompletedOrderIdsUseCase(orders), RouteAnalyticsHolder(logger),
            CourierBanWarningSource(couriers), ObserveNotificationsEnabledUseCase(channels), BalanceCacheImpl(app), orders,
        )
        val accepted = server.offerOrder(phone)
        // This second offer is left unaccepted, so the list must leave it out.
        server.offerOrder(phone) // still offered: not in the list
        runBlocking {
            // Accepts the first offer, then refreshes active orders so the repository holds the
            // accepted order before the view model is read.
            orders.acceptOrder(accepted)
            orders.getActiveOrders()
        }

        // Waits for the first list that is not empty. Before the refresh shows up, the flow may
        // give an empty list.
        val items = await(home.orderItems) { it.isNotEmpty() }
        assertEquals(listOf(accepted), items.map { it.id })
        // An order that has just been accepted shows the "on way to supplier" progress title.
        assertEquals(app.getString(ua.obdavo.courier_app.R.string.home_order_on_way_to_supplier), items.single().progressTitle)
    }
}
