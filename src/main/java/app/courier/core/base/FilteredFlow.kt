/*
 * Wraps an untyped source flow so that its collectors receive only completed order events. collect
 * hands the downstream collector to a FilteringCollector, and the source emits into it.
 */
package app.courier.core.base

import app.courier.domain.repository.OrderRepository.OrderEvent.CompletedOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the CompletedOrder values of the source flow.
class FilteredFlow(private val source: Flow<Any?>) : Flow<CompletedOrder> {

    /**
     * Each call collects the source again.
     */
    override suspend fun collect(p1: FlowCollector<CompletedOrder>)
            = source.collect(FilteringCollector(p1))

    class FilteringCollector(private val collector: FlowCollector<CompletedOrder>) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Null and every other type are dropped silently, and the is-check smart-casts value
            // for the typed emit.
            if (value is CompletedOrder) collector.emit(value)
        }
    }
}
