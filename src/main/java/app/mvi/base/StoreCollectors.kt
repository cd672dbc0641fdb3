package app.mvi.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The store's states (the current one first), as a flow. */
private fun <State : Any> StoreViewModel<*, State, *, *>.states(): Flow<State> = callbackFlow {
    val handle = store.b { trySend(it) }
    awaitClose { handle.dispose() }
}

/** The store's labels, as a flow. */
private fun <Label : Any> StoreViewModel<*, *, Label, *>.labels(): Flow<Label> = callbackFlow {
    val handle = store.c { trySend(it) }
    awaitClose { handle.dispose() }
}

/** Hands each change of [property] of the view model's state to [collector] while [lifecycle] is at least [minState]. */
fun <State : Any, T> collectState(
    viewModel: StoreViewModel<*, State, *, *>,
    property: (State) -> T,
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    collector: suspend (T) -> Unit,
) {
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(minState) {
            viewModel.states().map(property).distinctUntilChanged().collect { collector(it) }
        }
    }
}

/** Hands each label of the view model's store to [collector] while [lifecycle] is at least [minState]. */
fun <Label : Any> collectLabels(
    viewModel: StoreViewModel<*, *, Label, *>,
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    collector: suspend (Label) -> Unit,
) {
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(minState) {
            viewModel.labels().collect { collector(it) }
        }
    }
}
