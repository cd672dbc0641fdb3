/*
 * Maps a flow lazily: inside collect, each upstream value runs through transform and is emitted
 * downstream, so an exception in transform ends the collection.
 */
package app.mvi.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, out R>(
        private val upstream: Flow<T>,
        private val transform: (T) -> R
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(v: T) = collector.emit(transform(v))
        })
    }
}
