/*
 * Adapts a stream of connectivity events into a stream of booleans by mapping each event through
 * isConnected() as it is collected; it holds no state, so every collection starts its own upstream
 * collection.
 */
package app.courier.service.location

import com.app.network.NetworkState as ConnectivityEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform ConnectivityEvent into boolean
 */
internal class ErrorFlow(
    private val flow: Flow<ConnectivityEvent>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@ErrorFlow.flow.collect(ErrorFlowCollector(collector))
    }

    private class ErrorFlowCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<ConnectivityEvent> {
        override suspend fun emit(value: ConnectivityEvent) {
            downstream.emit(value.isConnected())
        }
    }
}
