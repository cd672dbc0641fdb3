/*
 * Re-emits a flow as consecutive values combined by zipper, so n source values yield n−1 outputs.
 */
package app.courier.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZipWithNextCollector<T>(private val source: Flow<T?>, private val zipper: (T?, T?) -> T?) {

    suspend fun collectInto(collector: FlowCollector<T?>) {
        var previous: Any? = Sentinel
        source.collect(object : FlowCollector<T?> {
            override suspend fun emit(value: T?) {
                // Sentinel, not null, marks that no value has arrived yet, because null is a valid
                // element.
                if (previous !== Sentinel) {
                    collector.emit(zipper(previous as? T, value))
                }
                previous = value
            }
        })
    }

}
