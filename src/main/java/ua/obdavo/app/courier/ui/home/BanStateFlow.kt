/*
 * Turns each b from the source into the Boolean returned by its a(), emitting in upstream order.
 */
package ua.obdavo.app.courier.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import w.i.c.b

class BanStateFlow(private val source: Flow<b>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { banState ->
            collector.emit(banState.a())
        }
    }
}
