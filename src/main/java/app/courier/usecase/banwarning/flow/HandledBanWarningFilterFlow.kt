/*
 * Filters a ban-warning stream, dropping each warning that the use case reports as already
 * handled. The other warnings pass through in order. Each collect subscribes to upstream anew and
 * wraps the downstream collector.
 */
package app.courier.usecase.banwarning.flow

import app.courier.order.BanWarning
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandledBanWarningFilterFlow(
    private val upstream: Flow<BanWarning>,
    private val handledChecker: ObserveNotHandledBanWarningUseCase
) : Flow<BanWarning> {

    override suspend fun collect(collector: FlowCollector<BanWarning>) {
        upstream.collect(HandledBanWarningFilterCollector(collector, handledChecker))
    }

    private class HandledBanWarningFilterCollector(
        private val collector: FlowCollector<BanWarning>,
        private val handledChecker: ObserveNotHandledBanWarningUseCase
    ) : FlowCollector<BanWarning> {

        override suspend fun emit(value: BanWarning) {
            // Only the last handled signature is compared, so a warning that matches an older
            // handled one still passes.
            val warningAlreadyHandled = handledChecker.isAlreadyHandled(value)
            if (!warningAlreadyHandled) {
                collector.emit(value)
            }
        }
    }
}
