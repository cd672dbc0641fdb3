/*
 * Runs the courier API client against a local CourierServer. Each test starts the server, builds
 * the Retrofit CourierApi from the module's Moshi and OkHttp client, and stops the server
 * afterwards. The shared client adds whatever token logIn stored, so any test that needs a session
 * calls logIn first. The cable socket and the push-status repository are built on that same client
 * and get the same header.
 */
package app.data.api

import app.cable.client.channel.ChannelIdentifier
import app.cable.client.socket.state.SocketState
import app.common.esputnik.api.push.model.PushStatus
import app.courier.core.di.modules.EsputnikModule
import app.model.ApiResult
import app.model.Result
import backend.CourierServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.data.models.NetworkOrder

class CourierApiTest {
    private val server = CourierServer()
    private val module = EsputnikModule()
    private val moshi = module.provideMoshi()
    /**
     * The interceptor reads this on every request. While it is null, no X-Courier-Token header is
     * sent; once logIn sets it, every later call carries it, the socket's included.
     */
    private var token: String? = null
    private val client = module.provideOkHttpClient(
        Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("X-Courier-Token", it) } }.build())
        },
        HttpLoggingInterceptor()
    )
    private lateinit var api: CourierApi

    @Before
    fun setUp() {
        // The started server's URL goes into courier.server before api is built with
        // ServerUrls.api as its base; tearDown clears the property again.
        System.setProperty("courier.server", server.start())
        api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /**
     * Asks for a code by SMS, verifies it with the last code the server issued for the phone and
     * keeps the returned token. A failed cast or a missing code (the !!) fails the calling test.
     */
    private fun logIn(phone: String) = runBlocking {
        assertEquals(true, (api.sendVerificationCode(phone, "sms") as ApiResult.ApiSuccess).value.success)
        val login = api.verifyOtp(phone, server.lastCodeFor(phone)!!) as ApiResult.ApiSuccess
        token = login.value.token
        login.value
    }

    @Test
    fun otpLogsInAndWrongCodeIsRefused() = runBlocking {
        val login = logIn("+380501112233")
        assertEquals("380501112233", login.courier.phone)

        api.sendVerificationCode("+380501112233", "sms")
        // Any result other than an HTTP error fails the test with a ClassCastException. The 422
        // body must be present and must join to at least one non-blank message.
        val wrong = api.verifyOtp("+380501112233", "0000") as ApiResult.ApiFailure.HttpError<ApiError>
        assertEquals(422, wrong.code)
        assertTrue(wrong.value!!.joinMessages()!!.isNotBlank())
    }

    @Test
    fun acceptedOrderIsActive() = runBlocking {
        logIn("+380501112244")
        val orderId = server.offerOrder("+380501112244")

        val accepted = api.acceptOrder(orderId) as ApiResult.ApiSuccess
        assertEquals("on_the_way_to_supplier", accepted.value.courierState)
        val active = api.getActiveOrders() as ApiResult.ApiSuccess
        assertEquals(listOf(orderId), active.value.map { it.id })
    }

    @Test
    fun unreachableServerIsNetworkError() = runBlocking {
        // A server that is started and shut down at once leaves a URL that nothing listens on. The
        // call therefore fails to connect instead of getting an HTTP status.
        val stopped = CourierServer().let { val url = it.start(); it.shutdown(); url }
        val down = module.provideRetrofitBuilder(moshi).baseUrl(stopped + "v1/").client(client).build().create(CourierApi::class.java)

        assertTrue(down.getActiveOrders() is ApiResult.ApiFailure.NetworkError)
    }

    @Test
    fun socketReceivesOfferedOrderOnItsChannel() = runBlocking {
        logIn("+380501112255")
        val socket = module.provideCable(client, moshi)
            .subscribe<NetworkOrder>(ChannelIdentifier("V1::Courier::OrdersChannel"), NetworkOrder::class.java)

        withTimeout(10_000) { socket.state.first { it == SocketState.SocketConnected } }
        // UNDISPATCHED starts collecting messages on this thread before offerOrder runs, so the
        // order pushed right after is not missed. Both waits give up after 10 seconds.
        val message = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { socket.messages.first() } }
        val orderId = server.offerOrder("+380501112255")
        val pushed = message.await()
        assertEquals(orderId, pushed.id)
        assertEquals("waiting_for_acceptance", pushed.courierState)
    }

    @Test
    fun pushStatusReachesESputnik() = runBlocking {
        // Sends an Opened status for message m-1 through the repository on the shared client; the
        // server must then hold OPENED for that message.
        val result = module.provideESputnikRepository(client, moshi).updatePushStatus(PushStatus.Opened("push-token", "m-1"))

        assertTrue(result is Result.Success)
        assertEquals("OPENED", server.pushStatus("m-1"))
    }
}
