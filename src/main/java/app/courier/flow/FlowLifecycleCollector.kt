/*
 * Runs block against the given producer scope while the lifecycle is at least minState, then calls
 * c.J on that scope.
 */
package app.courier.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ProducerScope
import m.a.a.a.v0.m.n1.c

class FlowLifecycleCollector<T>(
        private val lifecycle: Lifecycle,
        private val minState: Lifecycle.State,
        private val block: suspend ProducerScope<Any?>.() -> Unit
) {

    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // repeatOnLifecycle restarts block on each entry into minState and cancels it on dropping
        // below, returning only once the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minState) { block(scope) }
        // Closes the scope once the lifecycle-bound block has finished
        c.J(scope, null, 1, null)
    }

}
