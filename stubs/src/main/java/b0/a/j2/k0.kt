// Stand-in for kotlinx.coroutines' Flow.onEach under its obfuscated name: each value goes to [action] on its way.
package b0.a.j2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> k0(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)
