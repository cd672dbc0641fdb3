/*
 * Runs the new-order dialog's view model against a local CourierServer over the real HTTP client
 * and socket stack. setUp logs a courier in, subscribes the order repository to the orders channel
 * and waits for the socket to connect. The listener pushes the id of each NewOrder event into the
 * offers channel. A view-model collector appends every event to events, and the analytics stub
 * appends every event name to logged, so tests assert on these lists. offered() must run first: it
 * asks the server for an offer and waits for it to come through the socket, and only then do the
 * tests reject the order or let the countdown run out.
 */
package ua.obdavo.app.courier.ui.dialogs.new_order

import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.payment.PaymentMethodMapper
import app.cable.client.channel.ChannelIdentifier
import app.cable.client.socket.state.SocketState
import app.cache.BalanceCacheImpl
import app.cache.OrderEventsCache
import app.cache.SessionCacheImp
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.data.repos.CourierRepositoryImp
import app.courier.data.repos.OrderRepositoryImp
import app.courier.domain.repository.OrderRepository.OrderEvent
import app.courier.notifications.EventListener
import app.courier.order.usecase.GetOrderByIdUseCase
import app.courier.order.usecase.OrderStatusDependencies
import app.courier.ui.dialogs.neworder.args.OrderAnalyticsHolder
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import app.neworder.arrival.ArrivalTimeHolder
import app.neworder.arrival.ArrivalTimeModel
import app.neworder.arrival.TimeToArriveMapper
import app.neworder.usecase.GetNewOrderDataUseCase
import app.neworder.usecase.OrderRepositoryHolder
import app.neworder.usecase.RejectOrderUseCase
import app.notifications.ContextStringSource
import app.time.AutoTimeCheckerImpl
import app.time2.KronosClock
import app.courier.core.di.modules.EsputnikModule
import backend.CourierServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel.NewOrderEvent
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewOrderViewModelTest {
    /**
     * The same number is used to log in and as the target of server.offerOrder, so every offer
     * goes to the courier this session belongs to.
     */
    private val phone = "+380501112266"
    private val server = CourierServer()
    /**
     * The SupervisorJob keeps one failed child from cancelling the others. This scope is given to
     * both the repository and the view model, and tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unlimited capacity means trySend in the listener never fails for lack of room. Ids wait here
     * until offered() receives them.
     */
    private val offers = Channel<Long>(Channel.UNLIMITED)
    private val events = mutableListOf<NewOrderEvent>()
    private val logged = mutableListOf<String>()
    private lateinit var orders: OrderRepositoryImp
    private lateinit var viewModel: NewOrderViewModel

    @Before
    fun setUp() = runBlocking {
        // The server address is published as a system property before any client is built, and
        // tearDown clears it again.
        System.setProperty("courier.server", server.start())
        val context = RuntimeEnvironment.getApplication()
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor())
        val api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        // Asks for a code, then reads back the code the server recorded for this phone and logs in
        // with it. The `!!` fails setUp if no code was recorded.
        api.sendVerificationCode(phone, "sms")
        LoginRepositoryImp(api, session).login(phone, server.lastCodeFor(phone)!!)

        val cable = module.provideCable(client, moshi)
        val orderSocket = cable.subscribe<NetworkOrder>(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java)
        // This events cache stores nothing and replays nothing, so the repository sees only live
        // socket events.
        val eventsCache = object : OrderEventsCache {
            override fun getEvents() = emptyFlow<OrderEvent>()
            override suspend fun save(orderEvent: OrderEvent) = Unit
        }
        val listener = object : EventListener {
            // Only NewOrder events count; their order ids are queued for offered() to compare
            // against the id the server returned.
            override fun onEvent(ev: OrderEvent) { if (ev is OrderEvent.NewOrder) offers.trySend(ev.order.id) }
        }
        orders = OrderRepositoryImp(api, orderSocket, session, eventsCache, listener).apply { setScope(scope) }
        // Waits up to ten seconds for the orders socket to report SocketConnected, so the tests
        // make offers on a live subscription; otherwise setUp fails with a timeout.
        withTimeout(10_000) { orderSocket.state.first { it == SocketState.SocketConnected } }
        val couriers = CourierRepositoryImp(LocationProvider(context), GpsWatcher(context), api,
            cable.subscribe<NetworkCourier>(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java),
            session, ActiveShiftHolderImpl())

        // Sets the system auto_time setting to "1" in the Robolectric settings provider. The
        // context handed to AutoTimeCheckerImpl reads from this provider.
        Settings.System.putString(context.contentResolver, "auto_time", "1")
        // The clock never syncs and just returns device time, so server deadlines and local
        // countdowns share one time base.
        val ntp = object : KronosClock {
            override fun sync() = Unit
            override fun currentTimeMs() = System.currentTimeMillis()
        }
        // Records only event names; user properties are dropped.
        val analytics = object : AnalyticsLogger() {
            override fun setUserProperty(name: String, value: String?) = Unit
            override fun logEvent(event: AnalyticsEvent) { logged += event.name }
        }
        viewModel = NewOrderViewModel(
            GetNewOrderDataUseCase(GetOrderByIdUseCase(orders), orders),
            OrderStatusDependencies(ntp, AutoTimeCheckerImpl(context)),
            ArrivalTimeHolder(TimeToArriveMapper()), ArrivalTimeModel(),
            OrderAnalyticsHolder(analytics, PaymentMethodMapper()),
            OrderRepositoryHolder(orders), RejectOrderUseCase(orders, couriers),
            ContextStringSource(context), scope,
        )
        // Dispatchers.Unconfined starts collecting at once on the calling thread, so the collector
        // is in place before any test acts and events fill in the order they are emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        // Makes runBlocking, and so setUp, return Unit, which keeps the method void as JUnit
        // requires.
        Unit
    }

    @After
    fun tearDown() {
        // Cancelling the scope first stops the repository and view-model coroutines before the
        // server they talk to goes away.
        scope.cancel()
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /** The server offers an order over the socket; the dialog's view model loads it and starts the countdown. */
    private fun offered(acceptSeconds: Long = 300): NewOrderViewModel.ScreenState.OrderContent = runBlocking {
        // acceptSeconds sets how long the courier has to accept. The default of 300 keeps the
        // countdown from ending during a test that doesn't need it.
        val id = server.offerOrder(phone, acceptSeconds = acceptSeconds)
        // Checks that the id arriving over the socket is the same one the server reported
        // creating.
        assertEquals(id, withTimeout(10_000) { offers.receive() })
        viewModel.fetchOrderData(id)
        // The cast throws if loading left the screen in any state other than OrderContent.
        viewModel.state.value as NewOrderViewModel.ScreenState.OrderContent
    }

    @Test
    fun rejectingClosesItAndTheServerHasItRejected() {
        val shown = offered()
        runBlocking { viewModel.rejectOrder(shown.order) }

        assertEquals(listOf(NewOrderEvent.Dismiss), events)
        assertEquals("rejected", server.orderState(shown.order.id))
        // After rejecting, the repository must hold no active orders.
        assertTrue(orders.observeActiveOrders().value.isEmpty())
    }

    @Test
    fun countdownRunningOutClosesIt() {
        val shown = offered(acceptSeconds = 2)
        // Some time passes between the offer and this read, so with a 2-second window the
        // remaining value may already have dropped from 2 to 1.
        assertTrue(viewModel.timeLeft.value in 1..2)
        // Moves the main looper's clock 3 seconds forward, past the 2-second deadline, and runs
        // the delayed tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(0L, viewModel.timeLeft.value)
        assertEquals(listOf(NewOrderEvent.Dismiss), events)
        assertTrue("timeout_new_order_screen" in logged)
        // Gives the server and repository two real seconds to process the expiry before the active
        // orders are fetched and checked for the offered id.
        Thread.sleep(2_000)
        assertTrue(runBlocking { orders.getActiveOrders() }.asSuccessOrNull()!!.value.none { it.id == shown.order.id })
    }
}
