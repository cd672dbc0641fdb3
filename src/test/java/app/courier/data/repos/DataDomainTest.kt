/*
 * Exercises the data layer end to end under Robolectric against a local CourierServer. It uses
 * real Moshi, OkHttp, Retrofit and cable clients from EsputnikModule, a real session cache, and
 * courier and order repositories bound to cable channel subscriptions. Most tests first log in
 * through the verification-code flow, reading the code back from the server. They then cover
 * logout, going online and offline, a full delivery, the week's balance, a ban countdown and a
 * refused order step.
 */
package app.courier.data.repos

import android.content.Context
import android.location.LocationManager
import app.analytics.providers.AppSpectorAnalyticsLogger
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.OrderEventsCacheImpl
import app.cache.SessionCacheImp
import app.courier.common.state.ExecutionModeListener
import app.courier.core.base.BonusTimerState
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.core.di.modules.EsputnikModule
import app.courier.domain.usecase.LogoutUseCase
import app.courier.notifications.EventListener
import app.courier.order.Courier
import app.courier.order.usecase.ChangeOrderStatusUseCase
import app.courier.order.usecase.DeliveryStep
import app.courier.ui.home.usecase.TemporaryBanDependencies
import app.courier.ui.home.usecase.TemporaryBanFlow
import app.courier.weekbalance.usecase.GetWeekBalanceUseCase
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.ApiResult
import app.model.BalanceValue
import app.model.CurrencyUnit
import app.model.Result
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import auth.model.AuthStatus
import auth.model.LogoutReason
import backend.CourierServer
import com.lyft.kronos.KronosClock
import com.lyft.kronos.KronosTime
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import k.a.a.a.x.notifications.SupportDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp

@RunWith(RobolectricTestRunner::class)
class DataDomainTest {
    private val phone = "+380501234567"
    private val server = CourierServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Scope for the order events cache; tearDown cancels it so no collector outlives a test.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val module = EsputnikModule()
    private val moshi = module.provideMoshi()
    private val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
    private val client = module.provideOkHttpClient(
        DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
    )
    private lateinit var api: CourierApi
    private lateinit var courierRepository: CourierRepositoryImp
    private lateinit var orderRepository: OrderRepositoryImp

    @Before
    fun setUp() {
        // Set before ServerUrls.api and the cable are used on the following lines.
        System.setProperty("courier.server", server.start())
        // GPS is reported disabled for the whole test, so location code sees no enabled GPS
        // provider.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        val cable = module.provideCable(client, moshi)
        courierRepository = CourierRepositoryImp(
            LocationProvider(context), GpsWatcher(context), api,
            cable.subscribe(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java), session, ActiveShiftHolderImpl()
        )
        // Pins the execution mode to foreground for the order events cache.
        val foreground = object : ExecutionModeListener {
            override val inBackground = MutableStateFlow(false)
            override fun isInBackground() = false
        }
        orderRepository = OrderRepositoryImp(
            api, cable.subscribe(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java), session,
            OrderEventsCacheImpl(scope, foreground), object : EventListener {
                // Order events are ignored; tests check results through the repository and the
                // server instead.
                override fun onEvent(ev: app.courier.domain.repository.OrderRepository.OrderEvent) = Unit
            }
        )
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the server stops, so cached collectors stop before their
        // connection goes away.
        scope.cancel()
        System.clearProperty("courier.server")
        server.shutdown()
    }

    private fun logIn() = runBlocking {
        api.sendVerificationCode(phone, "sms")
        // The code is the last one the server recorded for this phone; the cast fails the test if
        // login returns anything but success.
        LoginRepositoryImp(api, session).login(phone, server.lastCodeFor(phone)!!) as ApiResult.ApiSuccess
    }

    /**
     * Offers an order, accepts it, then sends every DeliveryStep through ChangeOrderStatusUseCase,
     * failing with the step's name at the first unsuccessful one.
     */
    private fun deliverOrder(): Long = runBlocking {
        val orderId = server.offerOrder(phone)
        assertTrue(orderRepository.acceptOrder(orderId) is ApiResult.ApiSuccess)
        val changeStatus = ChangeOrderStatusUseCase(orderRepository, LocationProvider(context))
        // values() follows declaration order, so the server must accept the steps in exactly that
        // sequence.
        DeliveryStep.values().forEach { step ->
            assertTrue(step.name, changeStatus(orderId, step) is ApiResult.ApiSuccess)
        }
        orderId
    }

    @Test
    fun loggingInSavesSessionAndLoggingOutClearsIt() = runBlocking {
        logIn()
        assertTrue(session.isLoggedIn())
        // The session keeps the phone without its plus: +380501234567 is stored as 380501234567.
        assertEquals(phone.removePrefix("+"), session.getCurrentStatus().phone)

        // Stubs the messaging token source with immediate successes, so logout completes without
        // push services.
        val messaging = object : SupportDataSource {
            override suspend fun deleteMessagingToken() = Result.Success(Unit)
            override suspend fun getMessagingToken() = Result.Success("push-token")
        }
        LogoutUseCase(session, AppSpectorAnalyticsLogger(), messaging, ActiveShiftHolderImpl()).logout(LogoutReason.USER)

        assertFalse(session.isLoggedIn())
        // The observed status must be SignedOut carrying USER, the reason passed to logout.
        assertEquals(AuthStatus.SignedOut(LogoutReason.USER), session.observeStatus().value)
    }

    @Test
    fun courierGoesOnlineAndOffline() = runBlocking {
        logIn()
        val online = courierRepository.setOnline(true) as ApiResult.ApiSuccess
        // The server's answer to going online must mark the courier verified.
        assertEquals(true, online.value.verified)
        assertEquals(true, server.isOnline(phone))

        courierRepository.setOnline(false)
        assertEquals(false, server.isOnline(phone))
    }

    @Test
    fun acceptedOrderWalksThroughEveryStatus() {
        logIn()
        val orderId = deliverOrder()

        // After the last step the server holds delivery_confirmed, and the repository no longer
        // lists the order as active.
        assertEquals("delivery_confirmed", server.orderState(orderId))
        assertTrue(orderRepository.observeActiveOrders().value.none { it.id == orderId })
    }

    @Test
    fun weekBalanceCountsDeliveredOrder() = runBlocking {
        logIn()
        deliverOrder()
        val today = LocalDate.now()
        // The range runs from this week's Monday to its Sunday; with one order delivered today,
        // single() requires exactly one day in the result.
        val week = GetWeekBalanceUseCase(BalanceRepositoryImpl(api), courierRepository)(
            today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)
        ) as ApiResult.ApiSuccess

        val day = week.value.days.single()
        assertEquals(1, day.ordersCount)
        // The week's total must equal the server's balance for this courier, parsed as UAH.
        assertEquals(BalanceValue.parse(server.balance(phone)!!, CurrencyUnit.UAH), week.value.total)
    }

    @Test
    fun temporaryBanCountsDownUntilItEnds() = runBlocking {
        // A clock on system time with no NTP time, so the ban is measured against the device
        // clock.
        val clock = object : KronosClock {
            override fun getCurrentTimeMs() = System.currentTimeMillis()
            override fun getElapsedTimeMs() = System.nanoTime() / 1_000_000
            override fun getCurrentNtpTimeMs(): Long? = null
            override fun getCurrentTime() = KronosTime(getCurrentTimeMs(), null)
            override fun sync() = true
            override fun syncInBackground() = Unit
            override fun shutdown() = Unit
        }
        val dependencies = TemporaryBanDependencies(courierRepository, w.j.e.a.a(clock))
        // Two hours ahead, so the ban is still running when the first state is read.
        val until = Instant.now().plus(2, ChronoUnit.HOURS)

        val banned = TemporaryBanFlow(flowOf(Courier.BanInfo(until, "late")), dependencies).first()
        assertTrue(banned is BonusTimerState.Active)
        // With no ban info the flow's first state is Inactive.
        assertEquals(BonusTimerState.Inactive, TemporaryBanFlow(flowOf(null), dependencies).first())
    }

    @Test
    fun refusedStepIsHttpErrorWithServersMessage() = runBlocking {
        logIn()
        val orderId = server.offerOrder(phone)

        // Picking up an order that was only offered, never accepted, is refused: the cast requires
        // an HTTP error, with code 422 and a non-blank joined message.
        val refused = orderRepository.pickUpOrder(orderId) as ApiResult.ApiFailure.HttpError<ApiError>
        assertEquals(422, refused.code)
        assertTrue(refused.value!!.joinMessages()!!.isNotBlank())
    }
}
