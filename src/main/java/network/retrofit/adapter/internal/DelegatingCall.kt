package network.retrofit.adapter.internal

import okhttp3.Request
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
}
