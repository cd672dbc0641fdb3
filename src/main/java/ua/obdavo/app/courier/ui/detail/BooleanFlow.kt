package ua.obdavo.app.courier.ui.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.app.network.NetworkState as b

class BooleanFlow(
    private val upstream: Flow<b>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<b> {
            override suspend fun emit(value: b) {
                collector.emit(value.isAvailable())
            }
        })
    }
}
