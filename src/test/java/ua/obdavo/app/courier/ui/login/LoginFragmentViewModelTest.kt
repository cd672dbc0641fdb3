/*
 * Checks LoginFragmentViewModel against a local CourierServer through real HTTP, with a session
 * cache backed by the app's storage. setUp waits until the view model has loaded the supported
 * countries. It then puts a Ukrainian phone number into the state and accepts the terms, so
 * requestCode can be called straight away. requestAndVerify asks for a code, reads the one the
 * server recorded, optionally changes it and starts VerifyOtpCoroutine. Results are read from the
 * view model's state, verifyStatus and events channels by polling through await, which idles the
 * main looper each pass.
 */
package ua.obdavo.app.courier.ui.login

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.auth.AuthBreadcrumbLogger
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.cache.StartupCacheImp
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.CountryInfoRepositoryImpl
import app.courier.data.repos.StartupInfoRepositoryImpl
import app.courier.domain.usecase.GetAndUpdateCountryInfoUseCase
import app.courier.domain.usecase.SendDeviceTokenUseCase
import app.courier.login.LoginEvent
import app.courier.login.VerifyOtpCoroutine
import app.courier.login.VerifyStatus
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.model.ApiResult
import app.model.Result
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import backend.CourierServer
import java.time.Duration
import k.a.a.a.x.notifications.SupportDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
class LoginFragmentViewModelTest {
    private val server = CourierServer()
    private val phone = "+380501112233"
    private lateinit var sessionCache: SessionCacheImp
    private lateinit var viewModel: LoginFragmentViewModel

    @Before
    fun setUp() {
        System.setProperty("courier.server", server.start())
        val context = RuntimeEnvironment.getApplication()
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        sessionCache = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(sessionCache, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        val api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        // One startup cache is shared by the startup info repository, the view model and the
        // country use case.
        val startupCache = StartupCacheImp(context)
        val login = ua.obdavo.app.courier.data.repos.LoginRepositoryImp(api, sessionCache)
        // The messaging stub always succeeds, giving a fixed device token and a delete that does
        // nothing.
        val messaging = object : SupportDataSource {
            override suspend fun deleteMessagingToken() = Result.Success(Unit)
            override suspend fun getMessagingToken() = Result.Success("device-1")
        }
        viewModel = LoginFragmentViewModel(
            login, StartupInfoRepositoryImpl(api, startupCache, moshi, context), startupCache, sessionCache,
            GetAndUpdateCountryInfoUseCase(CountryInfoRepositoryImpl(api, moshi), startupCache),
            SendDeviceTokenUseCase(login, messaging), AuthBreadcrumbLogger(),
        )
        // The view model loads the supported countries from the server on its own; the country
        // lookup below needs that list.
        await { viewModel.currentState().supportedCountries.isNotEmpty() }
        // first throws if the server's list has no entry with this iso2 code.
        val ukraine = viewModel.currentState().supportedCountries.first { it.iso2Code == "UA" }
        // The nine digits in phoneNumber match phoneNumberLength = 9. The state passes through
        // reduceState before it is stored.
        viewModel.state.value = viewModel.reduceState(
            viewModel.currentState().copy(selectedCountry = ukraine, phoneNumberLength = 9, phoneNumber = "501112233", tosAccepted = true)
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Throws IllegalStateException with "timed out" once ten seconds have passed without
            // the condition becoming true.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun requestAndVerify(code: (String) -> String) {
        viewModel.requestCode()
        await { viewModel.currentState().otpSent }
        // code takes the code the server recorded and returns the one typed into the state, so a
        // test can send it as is or change it.
        viewModel.state.value = viewModel.reduceState(viewModel.currentState().copy(otpCode = code(server.lastCodeFor(phone)!!)))
        // Runs the verification the fragment would start, on the view model's own scope, with null
        // as its second argument.
        viewModel.viewModelScope.launch(block = VerifyOtpCoroutine(viewModel, null))
    }

    @Test
    fun theLoggedCodeLogsInAndSavesTheSession() {
        assertFalse(sessionCache.isLoggedIn())
        requestAndVerify { it }
        var status: VerifyStatus? = null
        // tryReceive takes an item only if one is waiting, so the loop keeps idling until a status
        // arrives.
        await { viewModel.verifyStatus.tryReceive().getOrNull()?.also { status = it } != null }
        assertEquals(VerifyStatus.VerifySucceeded, status)
        assertTrue(sessionCache.isLoggedIn())
        assertTrue(sessionCache.getAccessToken()!!.isNotEmpty())
    }

    @Test
    fun aWrongCodeGivesTheErrorState() {
        // Always sends a code that differs from the real one: if the real code is "0000", "1111"
        // is sent, and otherwise "0000".
        requestAndVerify { if (it == "0000") "1111" else "0000" }
        var event: LoginEvent? = null
        await { viewModel.events.tryReceive().getOrNull()?.also { event = it } != null }
        // The server must refuse the wrong code with HTTP 422, and the failure must turn the
        // progress bar off and leave no session.
        assertEquals(422, ((event as LoginEvent.Failure).throwable as ApiResult.ApiFailure.HttpError).code)
        assertFalse(viewModel.currentState().progressBarVisible)
        assertFalse(sessionCache.isLoggedIn())
    }

    @Test
    fun aRefusedPhoneGivesTheErrorState() {
        // A two-digit number that the server refuses; the failure must leave otpSent false.
        viewModel.state.value = viewModel.currentState().copy(phoneNumber = "12")
        viewModel.requestCode()
        var event: LoginEvent? = null
        await { viewModel.events.tryReceive().getOrNull()?.also { event = it } != null }
        assertTrue((event as LoginEvent.Failure).throwable is ApiResult.ApiFailure.HttpError)
        assertFalse(viewModel.currentState().otpSent)
    }

    @Test
    fun theResendShowsAfterTheTimerAndGoesByCall() {
        viewModel.requestCode()
        await { viewModel.currentState().otpSent }
        assertFalse(viewModel.currentState().resendSMSVisible)
        // The resend button is hidden after the first send, and isSecondResend is set.
        assertTrue(viewModel.currentState().isSecondResend)
        // The button stays hidden one second before the delay ends and shows once that last second
        // passes. With a delay of N seconds, it is hidden at N−1 and visible at N.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LoginFragmentViewModel.RESEND_DELAY_SECONDS - 1))
        assertFalse(viewModel.currentState().resendSMSVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewModel.currentState().resendSMSVisible)
    }
}
