/*
 * Turns a Courier stream into a stream of each courier's banWarning, one output per input and
 * nulls included. Each collect re-collects upstream through a wrapping collector.
 */
package app.courier.usecase.banwarning.flow

import app.courier.order.BanWarning
import app.courier.order.Courier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BanWarningMappedFlow(
    private val upstream: Flow<Courier>
) : Flow<BanWarning?> {

    override suspend fun collect(collector: FlowCollector<BanWarning?>) {
        upstream.collect(BanWarningMapCollector(collector))
    }

    private class BanWarningMapCollector(
        private val collector: FlowCollector<BanWarning?>
    ) : FlowCollector<Courier> {

        /**
         * Runs in the downstream collector's coroutine, so upstream waits until each emit returns.
         */
        override suspend fun emit(value: Courier) {
            val banWarning = value.banWarning
            collector.emit(banWarning)
        }
    }
}
