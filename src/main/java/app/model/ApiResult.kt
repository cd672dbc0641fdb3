package app.model

import java.io.IOException
import java.io.Serializable

/**
 * Outcome of an API call: a success value of type S, or one of three failures whose HTTP error
 * body has type E.
 */
sealed class ApiResult<out S, out E : Any> : Serializable {
    data class ApiSuccess<out S>(val value: S) : ApiResult<S, Nothing>()

    sealed class ApiFailure<out E : Any> : ApiResult<Nothing, E>() {

        /**
         * An HTTP failure status with its error body, where value may be null.
         */
        data class HttpError<out E : Any>(val code: Int, val value: E?) : ApiFailure<E>()

        data class NetworkError(val error: IOException) : ApiFailure<Nothing>()

        /**
         * toApiResult puts every exception here, IOException included, so not every IO failure
         * becomes a NetworkError.
         */
        data class ApiExceptionFailure(val error: Throwable) : ApiFailure<Nothing>()
    }

    /** This result's value given to [transform], or this failure. */
    suspend fun <R> flatMap(transform: suspend (S) -> ApiResult<R, @UnsafeVariance E>): ApiResult<R, E> = when (this) {
        is ApiSuccess -> transform(value)
        is ApiFailure -> this
    }

    /**
     * Unchecked because S is erased; as? only checks the class.
     */
    @Suppress("UNCHECKED_CAST")
    fun asSuccessOrNull(): ApiSuccess<S>? = this as? ApiSuccess<S>

    /** Runs [action] on a success's value; answers this result. */
    suspend fun onSuccess(action: suspend (S) -> Unit): ApiResult<S, E> = also { if (it is ApiSuccess) action(it.value) }

    companion object
}

/** A Kotlin result as an [ApiResult]: its value, or its exception as a failure. */
fun <T> kotlin.Result<T>.toApiResult(): ApiResult<T, Nothing> =
    fold({ ApiResult.ApiSuccess(it) }, { ApiResult.ApiFailure.ApiExceptionFailure(it) })
