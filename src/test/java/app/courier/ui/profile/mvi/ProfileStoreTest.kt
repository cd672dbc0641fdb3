/*
 * Assembles the profile store on the app's repositories and a local CourierServer, with stubs only
 * for notification channels, analytics and connectivity. setUp logs a courier in through the API
 * and builds the repositories, executor, reducer and bootstrapper into a ProfileViewModel. It also
 * records the store's state and news. tearDown disposes the store before stopping the server. Each
 * test sets up server or connectivity conditions, dispatches one intent with send and checks the
 * first news that comes back.
 */
package app.courier.ui.profile.mvi

import android.os.Looper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.OrderEventsCacheImpl
import app.cache.SessionCacheImp
import app.cache.StartupCacheImp
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.CourierRepositoryImp
import app.courier.data.repos.OrderRepositoryImp
import app.courier.data.repos.StartupInfoRepositoryImpl
import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import app.courier.locale.usecase.CourierAtCountryHolder
import app.courier.locale.usecase.IsCourierAtCountryUseCase
import app.courier.notifications.EventListener
import app.courier.order.Courier
import app.courier.profile.GetProfileItemsUseCase
import app.courier.profile.ProfileItem
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase
import app.courier.usecase.banwarning.CourierBanWarningSource
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.ApiResult
import app.network.connectivity.ConnectionMonitor
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import backend.CourierServer
import k.a.a.a.a.l.analytics.ProfileAnalytics
import k.a.a.a.a.l.mapper.ProfileItemMapper
import k.a.a.a.x.notifications.NotificationChannelsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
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
import ua.obdavo.app.courier.ui.profile.ProfileViewModel

// The profile store (bootstrapper, executor, reducer) on the app's repositories against the backend replacement
@RunWith(RobolectricTestRunner::class)
class ProfileStoreTest {
    private val server = CourierServer()
    private val phone = "+380673571234"
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Names of the analytics events that the stub logger receives.
     */
    private val events = mutableListOf<String>()
    /**
     * The stub ConnectionMonitor reads this at each isAvailable call, so a test can set it before
     * dispatching.
     */
    private var online = true
    private lateinit var shifts: CourierRepositoryImp
    private lateinit var orders: OrderRepositoryImp
    private lateinit var viewModel: ProfileViewModel
    private var state: State? = null
    private val news = mutableListOf<ProfileNews>()

    @Before
    fun setUp() {
        System.setProperty("courier.server", server.start())
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        val api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        val cable = module.provideCable(client, moshi)
        // Asks the server for a verification code, then logs in with the code it issued;
        // lastCodeFor with !! throws if none was issued.
        runBlocking {
            api.sendVerificationCode(phone, "sms")
            LoginRepositoryImp(api, session).login(phone, server.lastCodeFor(phone)!!)
        }
        // Both repositories get their cable subscriptions from the one cable built above, and both
        // use the same session.
        shifts = CourierRepositoryImp(
            LocationProvider(context), GpsWatcher(context), api,
            cable.subscribe(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java), session,
            ActiveShiftHolderImpl()
        )
        // Order events are cached in GlobalScope, and the event listener ignores every event.
        orders = OrderRepositoryImp(
            api, cable.subscribe(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java), session,
            OrderEventsCacheImpl(GlobalScope, ua.obdavo.app.courier.managers.background.BackgroundManagerImpl()),
            object : EventListener {
                override fun onEvent(ev: app.courier.domain.repository.OrderRepository.OrderEvent) = Unit
            }
        )
        val startup = StartupCacheImp(context)
        val country = CourierAtCountryHolder(IsCourierAtCountryUseCase(shifts, StartupInfoRepositoryImpl(api, startup, moshi, context)))
        // Emits one list holding an enabled "orders" channel, then completes.
        val channels = object : NotificationChannelsSource {
            override fun getChannels() = object : kotlinx.coroutines.flow.Flow<List<NotificationChannelState>> {
                override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<NotificationChannelState>>) =
                    collector.emit(listOf(NotificationChannelState("orders", true)))
            }
        }
        // Drops user properties and keeps only event names.
        val logger = object : AnalyticsLogger() {
            override fun setUserProperty(name: String, value: String?) = Unit
            override fun logEvent(event: AnalyticsEvent) { events += event.name }
        }
        // Never emits network events; availability comes from online alone.
        val monitor = object : ConnectionMonitor {
            override fun observeEvents() = emptyFlow<com.app.network.NetworkState>()
            override fun isAvailable() = online
        }
        // One ban-warning source feeds both the executor and the profile items.
        val courierSource = CourierBanWarningSource(shifts)
        val executor = ProfileExecutor(
            GetActiveOrdersFlowUseCase(orders), country, courierSource, ProfileAnalytics(logger), ProfileItemMapper(),
            startup, monitor
        )
        val useCases = GetProfileItemsUseCase(ObserveNotificationsEnabledUseCase(channels), country, courierSource, object : w.i.a.a {})
        viewModel = ProfileViewModel(ProfileStoreDependencies(w.d.a.c.a.b.a, executor, ProfileReducer(), ProfileBootstrapper(useCases)))
        // The callbacks given here keep the latest state and add each piece of news to news, which
        // send reads.
        viewModel.store.b { state = it }
        viewModel.store.c { news += it }
    }

    @After
    fun tearDown() {
        // The store is disposed before the server stops.
        viewModel.store.dispose()
        System.clearProperty("courier.server")
        server.shutdown()
    }

    // Runs the main looper until the store has answered
    private fun <T> await(what: () -> T?): T {
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds
        // of sleep in all. The return inside the inline repeat leaves await with the first
        // non-null answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the store")
    }

    /**
     * Fetches the courier from the server; the cast throws if the call did not succeed.
     */
    private fun courier(): Courier = runBlocking { (shifts.getCourier(true) as ApiResult.ApiSuccess).value }

    private fun send(intent: ProfileIntent): ProfileNews {
        // Cleared first, so the news returned comes from this intent and not an earlier one.
        news.clear()
        viewModel.dispatch(intent)
        return await { news.firstOrNull() }
    }

    @Test
    fun logoutOfflineShowsNoConnection() {
        online = false
        // With online false, logout is expected to end in ShowDialog.
        assertEquals(ProfileNews.ShowDialog, send(ProfileIntent.OnLogoutClick))
    }

    @Test
    fun logoutWithAnActiveOrderIsRefused() {
        // The server offers an order to this courier and the courier accepts it, so an active
        // order exists before logout.
        val orderId = server.offerOrder(phone)
        runBlocking { orders.acceptOrder(orderId) }
        assertEquals(ProfileNews.NavigateToLogin, send(ProfileIntent.OnLogoutClick))
    }

    @Test
    fun supportLinks() {
        // Loaded first because the feedback news must carry the courier's phone as the server
        // holds it.
        val courier = courier()
        // The support item is expected to produce a toast.
        assertEquals(ProfileNews.ShowToast, send(ProfileIntent.OnProfileItemClick(ProfileItem.SupportItem)))
        // a Ukrainian number (Cyprus's 357 only inside it): the complaint goes to the web form
        assertEquals(
            ProfileNews.OpenBrowser("https://docs.google.com/forms/d/e/FORM_ID/viewform"),
            send(ProfileIntent.OnProfileItemClick(ProfileItem.ComplainItem))
        )
        assertEquals(
            ProfileNews.OpenEmailForFeedback(courier.phone),
            send(ProfileIntent.OnProfileItemClick(ProfileItem.FeedbackItem))
        )
    }
}
