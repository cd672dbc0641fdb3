package app.courier.data.repos

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs the failure and always asks for the courier message flow to be retried.
class CourierMessageErrorHandler : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    /**
     * The attempt count is never checked, so retries never stop on their own.
     */
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable, attempt: Long): Boolean {
        Timber.tag("Cable").w(exception, "Exception caught on courier message flow collection.")
        return true
    }
}
