package app.courier.core.di.modules

import app.cable.client.Cable
import app.cable.client.protocol.CableConnection
import app.courier.order.MultipleScaleImage
import app.data.api.ServerUrls
import app.json.adapters.DateAdapter
import app.json.adapters.InstantAdapter
import app.json.adapters.LocalDateAdapter
import app.json.adapters.RangeMapAdapter
import app.network.call.result.ApiResultCallAdapterFactory
import com.obdavo.scarletx.cable.internal.model.CableMessageAdapterFactory
import com.obdavo.scarletx.lifecycle.android.Lifecycle
import com.obdavo.scarletx.lifecycle.android.asScarletLifecycle
import com.selronix.esputnik.data.impl.ESputnikRepositoryImpl
import com.selronix.esputnik.data.impl.api.ESputnikApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.streamadapter.flow.FlowStreamAdapterFactory
import java.time.Instant
import java.time.LocalDate
import java.util.Date
import java.util.concurrent.TimeUnit
import network.retrofit.adapter.ResultCallAdapterFactory
import network.retrofit.adapter.RetryCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Provides the app's network-side singletons (AppComponent holds one and asks it through its providers). */
class EsputnikModule {

    /** The app's Moshi: its date and image adapters, and the generated adapters of the models. */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, DateAdapter().nullSafe())
        .add(Instant::class.java, InstantAdapter().nullSafe())
        .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
        .add(MultipleScaleImage::class.java, RangeMapAdapter())
        .add(w.k.a.Moshi.GeneratedAdapterFactory)
        .add(KotlinJsonAdapterFactory())
        .build()

    /** The client of every server call: the app's headers, then the log, then [interceptors] (e.g. 401 handling). */
    fun provideOkHttpClient(
        headersInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        vararg interceptors: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .apply { interceptors.forEach { addInterceptor(it) } }
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Retrofit with the app's call adapters (retries of @Retry calls, [app.model.ApiResult] results) and Moshi. */
    fun provideRetrofitBuilder(moshi: Moshi): Retrofit.Builder = Retrofit.Builder()
        .addCallAdapterFactory(RetryCallAdapterFactory(1, 10, TimeUnit.SECONDS, 2.0))
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))

    /** The ActionCable connection at [ServerUrls.cable], open while [lifecycle] says so (always, without one). */
    fun provideCable(client: OkHttpClient, moshi: Moshi, lifecycle: Lifecycle? = null): Cable {
        val scarlet = Scarlet.Builder()
            .webSocketFactory(client.newWebSocketFactory(ServerUrls.cable))
            .addMessageAdapterFactory(CableMessageAdapterFactory(moshi))
            .addStreamAdapterFactory(FlowStreamAdapterFactory())
            .apply { lifecycle?.let { lifecycle(it.asScarletLifecycle()) } }
            .build()
        return Cable(scarlet.create(CableConnection::class.java), moshi)
    }

    fun provideESputnikRepository(client: OkHttpClient, moshi: Moshi) = ESputnikRepositoryImpl(
        provideRetrofitBuilder(moshi).baseUrl(ServerUrls.esputnik).client(client).build().create(ESputnikApi::class.java)
    )
}
