/*
 * Hands each HTTP status code to an unauthorized-response handler, then returns the response
 * unchanged.
 */
package logging

import app.data.api.helper.UnauthorizedResponseHandler
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authHolder: UnauthorizedResponseHandler
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Handle 401 Unauthorized
        authHolder.handle(response.code)
        // Every code reaches the handler, not only 401, and the caller still receives the original
        // response.
        return response
    }
}
