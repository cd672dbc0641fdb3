package app.courier.core.di.modules

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app-wide values AppComponent asks for: the dispatcher of the caches' disk work and the User-Agent of calls. */
class AppModule {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideUserAgent(): String = "ObdavoCourier/3.31.0 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
