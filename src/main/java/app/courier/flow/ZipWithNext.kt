package app.courier.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Pairs each value with the one before it: from the second value on, emits [transform] of the previous and the
 * current value.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<T>.zipWithNext(transform: (T, T) -> R): Flow<R> {
    val upstream = this
    return flow {
        val downstream = this
        // Both sides are wrapped as Any? flows so one collector type serves every T; the casts
        // back to T and R are erased and check nothing.
        ZipWithNextCollector<Any?>(
            object : Flow<Any?> {
                override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
            }
        ) { previous, current -> transform(previous as T, current as T) }
            .collectInto(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) = downstream.emit(value as R)
            })
    }
}
