/*
 * Forwards the state and control methods of a Call<Out> to a wrapped Call<In>, so a concrete
 * wrapper only has to supply enqueue and clone and convert results between the two types.
 */
package network.retrofit.adapter.internal

import okhttp3.Request
import okio.Timeout
import retrofit2.Response
import retrofit2.Call

/**
 * A delegating call that delegates all method invocations to the proxy call
 */
@Suppress("EqualsOrHashCode")
internal abstract class DelegatingCall<In, Out>(
    protected val proxy: Call<In>
) : Call<Out> {

    /**
     * @inheritDoc
     */
    override fun isExecuted(): Boolean {
        return proxy.isExecuted()
    }

    /**
     * @inheritDoc
     */
    override fun request(): Request {
        return proxy.request()
    }

    /**
     * @inheritDoc
     */
    override fun cancel() {
        proxy.cancel()
    }

    /**
     * @inheritDoc
     */
    override fun isCanceled(): Boolean {
        return proxy.isCanceled()
    }

    override fun timeout(): Timeout = proxy.timeout()

    /**
     * Throws on every call, so a wrapper built on this class can only run through enqueue.
     */
    override fun execute(): Response<Out> = throw UnsupportedOperationException("Only asynchronous calls are supported")
}
