// Stands in for lifecycle-runtime-ktx 2.4.0-alpha's LifecycleOwner.addRepeatingJob, which the served 2.6.2 no longer
// has: runs [block] each time the owner reaches [state] and cancels it when it falls below (repeatOnLifecycle).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch(coroutineContext) { repeatOnLifecycle(state, block) }
