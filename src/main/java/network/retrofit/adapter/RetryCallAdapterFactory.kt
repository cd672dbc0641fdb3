package network.retrofit.adapter

import network.retrofit.adapter.internal.RetryCall
import network.retrofit.adapter.internal.RetryConfig
import app.network.retry.annotation.Retry
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * A call adapter that retries the call in case of failure.
 *
 * @param initialDelay the initial delay before the first retry in [timeUnit].
 * @param maxDelay the maximum delay between retries in [timeUnit].
 * @param timeUnit the unit of [initialDelay] and [maxDelay].
 * @param backoffFactor  the multiplier for the delay between retries.
 */
class RetryCallAdapterFactory(
    private val initialDelay: Long,
    private val maxDelay: Long,
    private val timeUnit: TimeUnit,
    private val backoffFactor: Double
) : CallAdapter.Factory() {

    /**
     * A backoffFactor of at least 1 keeps each delay no shorter than the one before it. A maxDelay
     * of at least initialDelay keeps the cap from cutting the first delay.
     */
    init {
        require(initialDelay >= 0) {
            "Field 'initialDelay' should be bigger then or equal to 0L. initialDelay=$initialDelay."
        }
        require(maxDelay >= initialDelay) {
            "Field  'maxDelay' should be bigger then or equal to 'initialDelay'. initialDelay=$initialDelay; maxDelay=$maxDelay."
        }
        require(backoffFactor >= 1) {
            "Field 'backoffFactor' should be bigger then or equal to 1.0. backoffFactor=$backoffFactor."
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only methods annotated with Retry are adapted. All others get null, so Retrofit skips
        // this factory for them.
        return (annotations.firstOrNull { it is Retry } as? Retry)
            ?.let { retry ->
                val config = RetryConfig(
                    retryCount = retry.retryCount,
                    initialDelay = timeUnit.toMillis(initialDelay),
                    maxDelay = timeUnit.toMillis(maxDelay),
                    backoffFactor = backoffFactor
                )
                // nextCallAdapter only consults factories registered after this one. A wrapping
                // factory such as ResultCallAdapterFactory must be added later so it sees the
                // retried outcome.
                RetryAdapter(retrofit.nextCallAdapter(this, returnType, annotations), config)
            }
    }

    private class RetryAdapter<In, Out>(
        private val delegate: CallAdapter<In, Out>,
        private val payload: RetryConfig
    ) : CallAdapter<In, Out> by delegate {

        /**
         * Retries wrap the raw call before the delegate adapts it, so the delegate only sees the
         * final outcome.
         */
        override fun adapt(call: Call<In>): Out {
            return delegate.adapt(
                RetryCall<In>(call, payload)
            )
        }
    }
}
