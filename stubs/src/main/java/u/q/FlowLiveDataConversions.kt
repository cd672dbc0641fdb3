// Stands in for lifecycle-runtime-ktx's Lifecycle.repeatOnLifecycle, which the decompiled code reaches as
// FlowLiveDataConversions.c (the shrinker had merged it into that class): hands on to the real one.
package u.q

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

object FlowLiveDataConversions {

    @JvmStatic
    suspend fun c(lifecycle: r, state: r.b, block: suspend CoroutineScope.() -> Unit) {
        lifecycle.repeatOnLifecycle(state.state, block)
    }
}
