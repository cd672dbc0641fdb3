// Stands in for kotlinx.coroutines.flow.FlowCollector (obfuscated b0.a.j2.h): a() is emit(); it is a real
// FlowCollector, so real flows can emit into it.
package b0.a.j2

import kotlinx.coroutines.flow.FlowCollector

interface h<in T> : FlowCollector<T> {

    suspend fun a(value: T)

    override suspend fun emit(value: T) = a(value)
}
