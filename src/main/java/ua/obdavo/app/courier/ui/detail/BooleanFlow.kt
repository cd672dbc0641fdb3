/*
 * Maps each NetworkState from the upstream flow to its isAvailable() result, emitting one Boolean
 * per upstream value in the same order.
 */
package ua.obdavo.app.courier.ui.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.app.network.NetworkState

class BooleanFlow(
    private val upstream: Flow<NetworkState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<NetworkState> {
            override suspend fun emit(value: NetworkState) {
                collector.emit(value.isAvailable())
            }
        })
    }
}
