/*
 * Adapts a Retrofit call so that each HTTP outcome, network error or other exception reaches the
 * caller's callback as a successful Response wrapping an ApiResult. Only cancellation arrives
 * through onFailure. enqueue wraps the caller's callback in ResultCallback, which receives the raw
 * outcome from proxy and classifies it. Error bodies are converted to errorType with the Retrofit
 * converter chosen for the call's annotations. Synchronous execute is not supported.
 */
package app.network.call.result

import app.model.ApiResult
import app.model.StatusRanges as HttpStatus
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * [Call] that delivers the outcome of [proxy] as a successful response carrying an [ApiResult].
 */
internal class ResultCall<T>(
    private val retrofit: Retrofit,
    private val annotations: Array<Annotation>,
    proxy: Call<T>,
    private val errorType: Type
) : DelegatingCall<T, ApiResult<T, Any>>(proxy) {

    override fun enqueue(callback: Callback<ApiResult<T, Any>>) {
        // The callback receives this ResultCall, not the inner call, as its call argument.
        proxy.enqueue(ResultCallback(retrofit, annotations, this, callback, errorType))
    }

    override fun clone(): Call<ApiResult<T, Any>> {
        // Cloning clones the inner call, so the copy can be enqueued on its own.
        return ResultCall(retrofit, annotations, proxy.clone(), errorType)
    }

    private class ResultCallback<T>(
        private val retrofit: Retrofit,
        private val annotations: Array<Annotation>,
        private val proxy: ResultCall<T>,
        private val callback: Callback<ApiResult<T, Any>>,
        private val errorType: Type
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // The body is cast without a check; a null body, as with a 204, goes into
                // ApiSuccess as null.
                callback.onResponse(proxy, Response.success(ApiResult.ApiSuccess(response.body() as T)))
            } else {
                val errorBody = response.errorBody()
                // A body is converted only for a code in errorRange with a non-empty body; an
                // unknown length of -1 still counts as non-empty.
                val errorRepresentation: Any? = if (response.raw().code in HttpStatus.errorRange &&
                    errorBody != null &&
                    errorBody.contentLength() != 0L
                ) {
                    // Unit or Any as the error type means the body is not parsed, and Unit stands
                    // in its place.
                    if (errorType == Unit::class.java || errorType == Any::class.java) {
                        Unit
                    } else {
                        try {
                            retrofit.responseBodyConverter<Any>(
                                errorType,
                                annotations
                            ).convert(errorBody)
                        } catch (ex: Throwable) {
                            // A cancellation during conversion goes to onFailure; any other
                            // conversion error is reported as ApiExceptionFailure and skips
                            // HttpError.
                            if (ex is CancellationException) {
                                callback.onFailure(proxy, ex)
                                return
                            } else {
                                // Conversion to the error type failed.
                                callback.onResponse(
                                    proxy,
                                    Response.success(ApiResult.ApiFailure.ApiExceptionFailure(ex))
                                )
                                return
                            }
                        }
                    }
                } else {
                    null
                }
                val code = response.raw().code
                // Both checks run on every unsuccessful response; for example, a 304 passes the
                // first check, fails the second and throws IllegalArgumentException.
                require(code !in HttpStatus.successRange) {
                    "Status code '$code' is a successful HTTP response. If you mean to use a 200 code + error string to indicate an API error, use the ApiResult.apiFailure() factory."
                }
                require(code in HttpStatus.errorRange) {
                    "Status code '$code' is not a HTTP failure response. Must be a 4xx or 5xx code."
                }
                // errorRepresentation is null when the code or the body gave nothing to convert.
                callback.onResponse(
                    proxy,
                    Response.success(
                        ApiResult.ApiFailure.HttpError(
                            code,
                            errorRepresentation
                        )
                    )
                )
            }
        }

        /**
         * The java.util.concurrent CancellationException is the only throwable passed on as a
         * failure.
         */
        override fun onFailure(call: Call<T>, error: Throwable) {
            if (error is CancellationException) {
                // Cancellation is passed on as a failure.
                callback.onFailure(proxy, error)
            } else if (error is IOException) {
                // A network error happened
                callback.onResponse(proxy, Response.success(ApiResult.ApiFailure.NetworkError(error)))
            } else {
                // Any throwable that is neither a cancellation nor an IOException is wrapped as
                // ApiExceptionFailure.
                callback.onResponse(proxy, Response.success(ApiResult.ApiFailure.ApiExceptionFailure(error)))
            }
        }
    }
}
