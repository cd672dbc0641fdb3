/*
 * Wraps a Retrofit Call so that I/O failures are retried after a growing delay, up to the count in
 * RetryConfig. enqueue hands a RetryCallback to the wrapped call; on an IOException that callback
 * waits in a coroutine, then enqueues a clone of the original call with itself as callback, so one
 * counter spans all attempts. Cancelling the RetryCall cancels the wrapped call and the scope,
 * whose completion handlers cancel any clone already running.
 */
package network.retrofit.adapter.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.retry.exception.MaxRetriesException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * A retry call that retries the call in case of failure.
 * It uses an exponential backoff strategy for retries
 *
 * @param delegate the delegate call
 * @param payload the retry configuration
 */
internal class RetryCall<R>(
    private val delegate: Call<R>,
    private val payload: RetryConfig
) : Call<R> {

    /**
     * Shared by all retry coroutines of this call; SupervisorJob keeps one failing coroutine from
     * cancelling the others, while cancel() ends them all together.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * @inheritDoc
     */
    override fun enqueue(callback: Callback<R>) {
        delegate.enqueue(RetryCallback(delegate, callback, payload, scope))
    }

    /**
     * @inheritDoc
     */
    override fun cancel() {
        delegate.cancel()
        // Stops any pending delay and fires the completion handlers that cancel a retry already
        // enqueued.
        scope.cancel(CancellationException("Call is canceled."))
    }

    /**
     * @inheritDoc
     */
    override fun clone(): Call<R> {
        // The new RetryCall gets its own scope, so cancelling it leaves this call's retries alone.
        return RetryCall(delegate.clone(), payload)
    }

    /**
     * @inheritDoc
     */
    override fun isExecuted(): Boolean {
        return delegate.isExecuted()
    }

    /**
     * @inheritDoc
     */
    override fun request(): Request {
        return delegate.request()
    }

    /**
     * @inheritDoc
     */
    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Runs the wrapped call once, synchronously; retries happen only through enqueue.
     */
    override fun execute(): Response<R> = delegate.execute()

    private class RetryCallback<T>(
        private val delegate: Call<T>,
        private val callback: Callback<T>,
        private val payload: RetryConfig,
        private val scope: CoroutineScope
    ) : Callback<T> {

        // Counts failed attempts across the original call and every clone, because the same
        // callback instance is passed to each retry.
        private val retry = AtomicInteger()

        /**
         * @inheritDoc
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Every response, HTTP errors included, is passed on without retry and reported
            // against the original call.
            callback.onResponse(delegate, response)
        }

        /**
         * @inheritDoc
         */
        override fun onFailure(call: Call<T>, throwable: Throwable) {
            when {
                throwable is CancellationException -> callback.onFailure(delegate, throwable)
                // The counter is incremented before the IOException check, so every
                // non-cancellation failure uses up an attempt.
                retry.incrementAndGet() <= payload.retryCount && throwable is IOException -> {
                    var delayedCall: Call<T>? = null
                    scope.launch {
                        delay(calculateDelay(payload, retry.get()))
                        val retryCall = delegate.clone()
                        delayedCall = retryCall
                        retryCall.enqueue(this@RetryCallback)
                        // If the scope is cancelled after this point, the clone in flight is
                        // cancelled too.
                        scope.coroutineContext[Job]?.invokeOnCompletion { retryCall.cancel() }
                    }.invokeOnCompletion { cause ->
                        // forward cancellation to the active request call, or report it if none was started
                        if (cause is CancellationException) {
                            // Cancelled during the delay before any clone was started, so the
                            // caller still gets a failure.
                            if (delayedCall == null) callback.onFailure(delegate, cause)
                            delayedCall?.takeIf {
                                it.isExecuted() && !it.isCanceled()
                            }?.cancel()
                        }
                    }
                }

                // With retryCount 2, the third failure sets the counter to 3 and lands here,
                // keeping the last error as the cause.
                retry.get() > payload.retryCount -> {
                    callback.onFailure(delegate, MaxRetriesException(payload.retryCount, throwable))
                }

                else -> callback.onFailure(delegate, throwable)
            }
        }

        // Receives the counter value read when the retry coroutine starts.
        private fun calculateDelay(payload: RetryConfig, retry: Int): Long {
            // exponential backoff: initialDelay * backoffFactor^(retry - 1), capped at maxDelay
            require(retry in 1..payload.retryCount) { "retry should be bigger then 0 and lower then or equal retryCount. retryCount=${payload.retryCount}; retry=$retry," }
            // With initialDelay 100 ms, backoffFactor 2.0 and maxDelay 500 ms, retries 1 to 4 give
            // 100, 200, 400 and 800, the last capped to 500.
            val delay = (payload.initialDelay * payload.backoffFactor.pow(retry - 1)).toLong()
            return delay.coerceAtMost(payload.maxDelay)
        }
    }
}
