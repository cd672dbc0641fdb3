/*
 * Adds the common headers plus the courier auth headers only to Retrofit calls whose interface
 * method carries @NoRetry. Every other request passes through unchanged.
 */
package app.network.headers

import app.notifications.withHeaders
import auth.model.AuthRepository
import app.network.retry.annotation.NoRetry
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class ConditionalHeadersInterceptor(
    private val sessionCache: AuthRepository,
    private val commonHttpHeadersProvider: CommonHttpHeadersProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags each request with an Invocation. A request without that tag makes the
        // safe-call chain yield null and counts as not NoRetry.
        val tag = request.tag(Invocation::class.java)?.method()?.getAnnotation(NoRetry::class.java)
        val isNoRetry = tag != null
        return chain.proceed(
            if (isNoRetry) {
                chain.request().withHeaders(
                    commonHttpHeadersProvider.buildHeaders() + sessionCache.getCourierAuthHeaders()
                )
            } else {
                chain.request()
            }
        )
    }
}
