package app.courier.di.dayBalance

import kotlinx.coroutines.flow.FlowCollector
import u.t.c0_2
import u.t.l

class LoadErrorMapper(private val delegate: FlowCollector<c0_2.a?>) : FlowCollector<l> {
    override suspend fun emit(value: l) {
        // Forwards the first error found among the load states
        val error = value.a_5 as? c0_2.a
            ?: value.c as? c0_2.a
            ?: value.b as? c0_2.a
        // Null is forwarded when no state matches, which lets the receiver clear a shown error.
        delegate.emit(error)
    }
}
