/*
 * Holds either a value or a throwable. Because construction throws a CancellationException, a
 * Failure never holds one.
 */
package app.model

import java.io.Serializable
import java.util.concurrent.CancellationException

sealed class Result<out T> : Serializable {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val throwable: Throwable) : Result<Nothing>() {
        init {
            if (throwable is CancellationException) {
                // Cancellation is rethrown instead of being wrapped
                throw throwable
            }
        }
    }

    companion object
}
