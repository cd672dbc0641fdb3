/*
 * Attaches the common headers and the session's general auth headers to every request before
 * passing it down the chain.
 */
package app.network.headers

import app.notifications.withHeaders
import auth.model.AuthRepository
import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeadersInterceptor(
    private val sessionCache: AuthRepository,
    private val commonHttpHeadersProvider: CommonHttpHeadersProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // Uses getAuthHeaders rather than the courier variant, and applies to all requests
        // regardless of annotations.
        val headers = commonHttpHeadersProvider.buildHeaders() + sessionCache.getAuthHeaders()

        val request = chain.request().withHeaders(
            newHeaders = headers
        )

        return chain.proceed(request)
    }
}
