package app.courier.client.core.util.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Runs [block] each time the app's process reaches [state] (it is cancelled when the process falls below it). */
fun <T> processLifecycleFlow(state: Lifecycle.State, block: suspend ProducerScope<T>.() -> Unit): Flow<T> = channelFlow {
    ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(state) { block(this@channelFlow) }
}
