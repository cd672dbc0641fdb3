/*
 * Wraps an auth status flow and forwards only statuses whose isTokenExpired is true, dropping all
 * others. Each collect wraps the given collector in a fresh FilteringCollector, so no state is
 * shared between collections.
 */
package app.courier.core.base

import auth.model.AuthStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthStatusFilterFlow(
    private val upstream: Flow<AuthStatus>
) : Flow<AuthStatus> {

    override suspend fun collect(collector: FlowCollector<AuthStatus>) {
        upstream.collect(
            FilteringCollector(downstream = collector),
        )
    }


    class FilteringCollector(
        private val downstream: FlowCollector<AuthStatus>,
    ) : FlowCollector<AuthStatus> {

        override suspend fun emit(value: AuthStatus) {
            if (value.isTokenExpired) {
                downstream.emit(value)
            }
        }
    }
}
