/*
 * Builds the app's real network stack from EsputnikModule, sharing one Moshi, one session cache
 * and one OkHttp client among the Retrofit API, the cable and the repositories. Nothing calls the
 * server until logIn. Because logIn returns the same object, tests call it first and chain on it.
 */
package app.courier.service.location

import android.content.Context
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.CourierRepositoryImp
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import backend.CourierServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import session.state.SessionHolder
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp

/** A courier logged in on the backend replacement through the app's own repositories, session cache and headers. */
class LoggedInCourier(context: Context, val server: CourierServer, val phone: String) {
    private val module = EsputnikModule()
    private val moshi = module.provideMoshi()
    val session = SessionCacheImp(context, BalanceCacheImpl(context), moshi, Dispatchers.IO)
    /**
     * The header interceptor is built over the same session that the login repository writes to.
     */
    private val client = module.provideOkHttpClient(
        DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
    )
    val api: CourierApi = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build()
        .create(CourierApi::class.java)
    val cable = module.provideCable(client, moshi)
    val loginRepository = LoginRepositoryImp(api, session)
    val courierRepository = CourierRepositoryImp(
        LocationProvider(context), GpsWatcher(context), api,
        cable.subscribe<NetworkCourier>(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java),
        session, SessionHolder()
    )

    /**
     * Registers the phone to get a code sent, reads that code back from the server and logs in
     * with it; the !! throws if the server holds no code for the phone. runBlocking holds the
     * caller until both calls finish.
     */
    fun logIn() = apply {
        runBlocking {
            loginRepository.register(phone, "sms")
            loginRepository.login(phone, server.lastCodeFor(phone)!!)
        }
    }
}
