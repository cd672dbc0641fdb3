package app.courier.core.di.modules

import app.courier.order.MultipleScaleImage
import app.json.adapters.DateAdapter
import app.json.adapters.InstantAdapter
import app.json.adapters.LocalDateAdapter
import app.json.adapters.RangeMapAdapter
import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.LocalDate
import java.util.Date

/** Provides the app's network-side singletons (AppComponent holds one and asks it through its providers). */
class EsputnikModule {

    /** The app's Moshi: its date and image adapters, and the generated adapters of the models. */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, DateAdapter().nullSafe())
        .add(Instant::class.java, InstantAdapter().nullSafe())
        .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
        .add(MultipleScaleImage::class.java, RangeMapAdapter())
        .add(w.k.a.Moshi.GeneratedAdapterFactory)
        .build()
}
