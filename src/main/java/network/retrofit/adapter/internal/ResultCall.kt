package network.retrofit.adapter.internal

import app.model.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * A retrofit call that wraps the response body in a [Result].
 * It catches all non-fatal exceptions such as http or connection error, parsing errors, etc.
 *
 * @param proxy the proxy call
 * @param isResponse  if true then the full response (status, headers) is returned in case http success.
 *                    Otherwise, only the response body itself is returned.
 *                    Http failure is converted to exception in both cases.
 */
internal class ResultCall<T>(proxy: Call<T>, private val isResponse: Boolean) :
    DelegatingCall<T, Any>(proxy) {

    /**
     * @inheritDoc
     */
    override fun enqueue(callback: Callback<Any>) {
        proxy.enqueue(ResultCallback(this, callback, isResponse))
    }

    /**
     * @inheritDoc
     */
    override fun clone(): Call<Any> {
        // The copy keeps the same isResponse mode.
        return ResultCall(proxy.clone(), isResponse)
    }

    private class ResultCallback<T>(
        private val owner: ResultCall<T>,
        private val callback: Callback<in Any>,
        private val isResponse: Boolean
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result = if (response.isSuccessful) when {
                isResponse -> Result.Success(response)
                else -> Result.Success(response.body())
            } else {
                val exception = HttpException(response)
                Result.Failure(exception)
            }
            // HTTP errors are delivered as a successful Response holding Result.Failure, so
            // callers never get onFailure for them.
            callback.onResponse(owner, Response.success(result))
        }

        override fun onFailure(call: Call<T>, error: Throwable) {
            // check if [call] is canceled
            if (error is CancellationException) {
                // Cancellation still reaches onFailure so it propagates instead of becoming a
                // value. Every other Throwable, including parse errors, becomes Result.Failure.
                callback.onFailure(owner, error)
            } else {
                callback.onResponse(owner, Response.success(Result.Failure(error)))
            }
        }
    }
}
