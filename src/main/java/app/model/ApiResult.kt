package app.model

import java.io.IOException
import java.io.Serializable

sealed class ApiResult<out S, out E : Any> : Serializable {
    data class ApiSuccess<out S>(val value: S) : ApiResult<S, Nothing>()

    sealed class ApiFailure<out E : Any> : ApiResult<Nothing, E>() {

        data class HttpError<out E : Any>(val code: Int, val value: E?) : ApiFailure<E>()

        data class NetworkError(val error: IOException) : ApiFailure<Nothing>()

        data class ApiExceptionFailure(val error: Throwable) : ApiFailure<Nothing>()
    }

    companion object
}
