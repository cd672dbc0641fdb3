/*
 * Builds an OrderDetailViewModel from the app's own repositories, mappers and network stack
 * against a local test server with a logged-in session, then checks the detail sections it renders
 * and the error it emits on a refused status step. setUp starts the server, logs the phone in over
 * the API, and wires the cable's orders and profile channels into the repositories; each test
 * offers and accepts an order, puts it in the view model's order state and reads the view model's
 * flows.
 */
package ua.obdavo.app.courier.ui.detail

import android.location.LocationManager
import android.os.Looper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.payment.PaymentMethodMapper
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.OrderEventsCacheImpl
import app.cache.SessionCacheImp
import app.cache.StartupCacheImp
import app.courier.common.state.ExecutionModeListener
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.core.di.modules.EsputnikModule
import app.courier.domain.repository.OrderRepository
import app.courier.notifications.EventListener
import app.courier.data.repos.CourierRepositoryImp
import app.courier.data.repos.OrderRepositoryImp
import app.courier.detail.coroutines.OrderAnalytics
import app.courier.order.usecase.ChangeOrderStatusUseCase
import app.courier.order.usecase.DeliveryStep
import app.courier.order.usecase.OrderRepositoryHolder
import app.courier.ui.detail.usecases.ContextHolder
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase
import app.courier.ui.detail.usecases.MapAvailabilityChecker
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.ApiResult
import com.app.network.NetworkState
import com.app.network.NetworkType
import app.network.connectivity.ConnectionMonitor
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import app.notifications.ContextStringSource
import app.order.details.OrderMainInfoItem
import app.order.details.ProductsListItem
import app.order.details.mapper.*
import backend.CourierServer
import backend.OfferItem
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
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
import ua.obdavo.courier_app.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderDetailViewModelTest {
    /**
     * Started in setUp, its address published through the courier.server property, and shut down
     * after each test.
     */
    private val server = CourierServer()
    private val phone = "+380501117700"
    private lateinit var orders: OrderRepositoryImp
    private lateinit var vm: OrderDetailViewModel

    @Before
    fun setUp() {
        System.setProperty("courier.server", server.start())
        val context = RuntimeEnvironment.getApplication()
        // GPS is switched on for the GPS watchers handed to the view model and the shift
        // repository.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        // This one session instance is shared by the header interceptor, the login and the
        // repositories below.
        val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        val api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        // The login runs before the cable and repositories are made, with the code the server
        // recorded for the phone, so they start from a logged-in session.
        runBlocking {
            api.sendVerificationCode(phone, "sms")
            LoginRepositoryImp(api, session).login(phone, server.lastCodeFor(phone)!!)
        }
        val cable = module.provideCable(client, moshi)
        // the app's background state and network watcher come with later parts: here the app is in front and online
        val foreground = object : ExecutionModeListener {
            override val inBackground = MutableStateFlow(false)
            override fun isInBackground() = false
        }
        // Always a verified Wi-Fi connection that is available, so the view model never sees the
        // network as lost.
        val online = object : ConnectionMonitor {
            override fun observeEvents() = MutableStateFlow<NetworkState>(NetworkState.Verified(NetworkType.WIFI))
            override fun isAvailable() = true
        }
        // The orders repository reads the cable's orders channel as NetworkOrder values, and its
        // event listener drops every event.
        orders = OrderRepositoryImp(
            api, cable.subscribe(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java), session,
            OrderEventsCacheImpl(CoroutineScope(Dispatchers.IO), foreground),
            object : EventListener { override fun onEvent(ev: OrderRepository.OrderEvent) = Unit }
        )
        // Courier profile and shift data come through the profile channel as NetworkCourier
        // values.
        val shifts = CourierRepositoryImp(
            LocationProvider(context), GpsWatcher(context), api,
            cable.subscribe(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java), session, ActiveShiftHolderImpl()
        )
        val strings = ContextStringSource(context)
        val money = CurrencyAmountMapper(context)
        // TimeToDeliverMapper and ClientNameMapper are each made twice, one for OrderInfoMappers
        // and one inside OrderMainInfoMapper; the money mapper formats amounts such as 115.00 ₴.
        val mappers = OrderInfoMappers(
            strings, TimeToDeliverMapper(), OrderProductsItemsMapper(context),
            OrderMainInfoMapper(strings, OrderPickUpTimeMapper(), TimeToDeliverMapper(), OrderPaymentSectionMapper(money, strings), money, ClientNameMapper(strings)),
            ClientNameMapper(strings)
        )
        // Analytics that drops every user property and event.
        val analytics = object : AnalyticsLogger() {
            override fun setUserProperty(name: String, value: String?) = Unit
            override fun logEvent(event: AnalyticsEvent) = Unit
        }
        // The view model shares the test's orders repository, so the orders the test accepts are
        // the ones it shows and advances.
        vm = OrderDetailViewModel(
            online, GpsWatcher(context), StartupCacheImp(context), shifts, session, mappers, ContextHolder(context),
            MapAvailabilityChecker(context, session), ChangeOrderStatusUseCase(orders, LocationProvider(context)),
            OrderRepositoryHolder(orders), OrderAnalytics(analytics, PaymentMethodMapper()), GetActiveOrdersFlowUseCase(orders)
        )
    }

    @After
    fun tearDown() {
        // Cleared so no later code reads the address of this test's server, which is shut down
        // next.
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /** Runs the main looper (moving its clock on) until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // Up to 1500 tries, each moving the looper clock 50 ms and sleeping 10 ms, so about 75 s
        // of looper time before timing out.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns from await with the first non-null value.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** An offered order, accepted, shown on the screen as the details fragment does. */
    private fun acceptedOrder(vararg items: OfferItem): Long {
        // With no items the server offers its default order; otherwise it offers the given items.
        val id = if (items.isEmpty()) server.offerOrder(phone) else server.offerOrder(phone, items.toList())
        // Accepts through the repository and sets the accepted order as the view model's state, as
        // the details screen does; any result but ApiSuccess fails the cast.
        vm.orderState.value = (runBlocking { orders.acceptOrder(id) } as ApiResult.ApiSuccess).value
        return id
    }

    @Test
    fun sectionsShowProductsModifiersAndCashToTake() {
        // One burger at 100.00 with a cheese modifier at 15.00.
        acceptedOrder(OfferItem("Burger", 100.0, 1, modifiers = mapOf("Cheese" to 15.0)))
        // Waits for the first non-empty list of detail items.
        val items = runBlocking { vm._orderDetailsItems.first { it.isNotEmpty() } }

        val product = items.filterIsInstance<ProductsListItem>().single().products.single()
        // The product's price includes its modifier: 100 + 15 = 115.00 ₴.
        assertEquals(listOf("1x", "Burger", " 115.00 ₴"), with(product.header) { listOf(quantity, title, subtitle) })
        assertEquals(listOf("1x" to "Cheese  15.00 ₴"), product.modifiers.map { it.quantity to it.title })
        val main = items.filterIsInstance<OrderMainInfoItem>().single().orderDetails
        assertEquals(R.drawable.ic_payment_by_cash, main.payment.iconRes)
        assertEquals("Take money from the client", main.takeCash!!.subtitle)
        // Just after acceptance the action button shows its first-step text for a restaurant.
        assertEquals(R.string.order_detail_action_btn_title_1_restaurant, vm.actionButtonState.value.textId)
    }

    @Test
    fun refusedStepShowsTheError() {
        acceptedOrder()
        // The collector starts undispatched, so it is already waiting on events before the action
        // runs and cannot miss the first one.
        val error = GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { vm.events.first() }
        vm.onOrderAction(DeliveryStep.PICK_UP_ORDER) // still on the way to the supplier

        // Runs the looper until the collector has received its first event.
        val event = await { if (error.isCompleted) runBlocking { error.await() } else null }
        // The event must be an Error holding an HTTP failure; any other type fails the cast.
        val failure = (event as OrderDetailViewModel.ViewEvent.Error).error as ApiResult.ApiFailure.HttpError<ApiError>
        // The server refuses the skipped step with status 422.
        assertEquals(422, failure.code)
        // The refused step leaves the order's state on the server unchanged.
        assertEquals("on_the_way_to_supplier", server.orderState(vm.orderState.value!!.id))
    }
}
