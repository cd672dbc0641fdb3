package app.network.call.result

import okhttp3.Request
import okio.Timeout
import retrofit2.Response
import retrofit2.Call

/** Partial implementation of [Call] that forwards state queries, the request and cancellation to [proxy]. */
abstract class DelegatingCall<In, Out>(protected val proxy: Call<In>) : Call<Out> {
    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun request(): Request = proxy.request()

    override fun cancel() {
        proxy.cancel()
    }

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun timeout(): Timeout = proxy.timeout()

    /**
     * Synchronous execution always throws. Only enqueue can deliver a result.
     */
    override fun execute(): Response<Out> = throw UnsupportedOperationException("Only asynchronous (suspend) calls are supported")
}
