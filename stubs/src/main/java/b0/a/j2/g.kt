// Stands in for kotlinx.coroutines.flow.Flow (obfuscated b0.a.j2.g): b() is collect(); it is a real Flow, so the
// real operators work on it.
package b0.a.j2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface g<out T> : Flow<T> {

    suspend fun b(collector: h<T>)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        b(collector as? h<T> ?: EmittingCollector(collector))
    }
}

/** An h that emits into a plain FlowCollector. */
private class EmittingCollector<T>(private val collector: FlowCollector<T>) : h<T> {
    override suspend fun a(value: T) = collector.emit(value)
}
