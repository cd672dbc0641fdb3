package app.network.call.result

import okhttp3.Request
import retrofit2.Call

/** Partial implementation of [Call] that forwards state queries, the request and cancellation to [proxy]. */
abstract class DelegatingCall<In, Out>(protected val proxy: Call<In>) : Call<Out> {
    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun request(): Request = proxy.request()

    override fun cancel() {
        proxy.cancel()
    }

    override fun isCanceled(): Boolean = proxy.isCanceled
}
