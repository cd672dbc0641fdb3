// Stand-in for kotlinx.coroutines' Flow.onCompletion under its obfuscated name: [action] gets the cause
// (null when the flow completed normally, a CancellationException when it was cancelled).
package b0.a.j2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

fun <T> r(flow: Flow<T>, action: suspend (Throwable?) -> Unit): Flow<T> = flow.onCompletion { action(it) }
