// Stand-in for AndroidX Lifecycle's LifecycleOwner.withStarted (lifecycle-runtime-ktx 2.6) under its obfuscated name:
// runs the block once the owner is at least STARTED (suspending until then).
package u.h.b

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted

suspend fun <R> LifecycleOwner.g0(block: () -> R): R = withStarted { block() }
