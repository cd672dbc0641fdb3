package app.courier.flow

import u.q.FlowLiveDataConversions
import kotlinx.coroutines.channels.ProducerScope
import m.a.a.a.v0.m.n1.c
import u.q.r

class FlowLifecycleCollector<T>(
        private val lifecycle: r,
        private val minState: r.b,
        private val block: suspend ProducerScope<Any?>.() -> Unit
) {

    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        FlowLiveDataConversions.c(lifecycle, minState) { block(scope) }
        // Closes the scope once the lifecycle-bound block has finished
        c.J(scope, null, 1, null)
    }

}
