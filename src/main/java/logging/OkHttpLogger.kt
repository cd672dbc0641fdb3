/*
 * Sends each OkHttp logging interceptor line to Timber at info level, tagged OkHttp.
 */
package logging

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp").i(message)
    }
}
