package app.courier.flow

import b0.a.j2.g
import b0.a.j2.h
import kotlinx.coroutines.flow.Flow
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
        ZipWithNextCollector<Any?>(
            object : g<Any?> {
                override suspend fun b(collector: h<Any?>) = upstream.collect(collector)
            }
        ) { previous, current -> transform(previous as T, current as T) }
            .collectInto(object : h<Any?> {
                override suspend fun a(value: Any?) = downstream.emit(value as R)
            })
    }
}
