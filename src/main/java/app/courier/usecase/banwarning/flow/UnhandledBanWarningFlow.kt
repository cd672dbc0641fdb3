/*
 * Passes on only couriers whose verified flag is true, keeping their order. Each collect
 * re-collects upstream through a filtering collector.
 */
package app.courier.usecase.banwarning.flow

import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnhandledBanWarningFlow(private val upstream: Flow<Courier>) : Flow<Courier> {

    override suspend fun collect(collector: FlowCollector<Courier>) {
        upstream.collect(UnhandledBanWarningCollector(collector))
    }

    private class UnhandledBanWarningCollector(
        private val collector: FlowCollector<Courier>
    ) : FlowCollector<Courier> {

        override suspend fun emit(value: Courier) {
            // Comparing with true drops the courier when verified is false or null.
            if (value.verified == true) {
                collector.emit(value)
            }
        }
    }
}
