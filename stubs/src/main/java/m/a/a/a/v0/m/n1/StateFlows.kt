// Stands in for top-level kotlinx.coroutines flow helpers that the shrinker moved into m.a.a.a.v0.m.n1; each hands
// on to the real one.
package m.a.a.a.v0.m.n1

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** MutableStateFlow.asStateFlow(). */
fun <T> MutableStateFlow<T>.n(): StateFlow<T> = this.asStateFlow()
// login: Flow.distinctUntilChanged() in extension form (as c.X)
fun <T> kotlinx.coroutines.flow.Flow<T>.X(): kotlinx.coroutines.flow.Flow<T> = c.X(this)
