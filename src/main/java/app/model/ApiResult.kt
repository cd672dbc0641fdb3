package app.model

import java.io.IOException
import java.io.Serializable

sealed class ApiResult<out S, out E : Any> : Serializable {
    data class Success<out S>(val data: S) : ApiResult<S, Nothing>()

    sealed class ApiFailure<out E : Any> : ApiResult<Nothing, E>() {

        data class HttpFailure<out E : Any>(val code: Int, val value: E?) : ApiFailure<E>()

        data class NetworkFailure(val error: IOException) : ApiFailure<Nothing>()

        data class UnknownFailure(val error: Throwable) : ApiFailure<Nothing>()
    }

    companion object
}
