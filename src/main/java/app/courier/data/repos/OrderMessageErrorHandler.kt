/*
 * Logs any exception from collecting the order message flow under the "Cable" tag and returns
 * true, which asks for a retry.
 */
package app.courier.data.repos

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OrderMessageErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        Timber.tag("Cable").e(cause, "Exception caught on order message flow collection.")

        // Always retry the collection
        return true
    }
}
