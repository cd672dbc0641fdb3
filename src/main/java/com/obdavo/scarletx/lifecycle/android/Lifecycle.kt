package com.obdavo.scarletx.lifecycle.android

import com.tinder.scarlet.lifecycle.LifecycleRegistry
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/** Tells when the cable connection may be open: it emits [LifecycleState]s while observed. */
interface Lifecycle {
    fun onStateChange(emitter: ObservableEmitter<LifecycleState>)
}

sealed class LifecycleState {
    class Started : LifecycleState()

    sealed class Stopped : LifecycleState() {
        /** Stopped for now: the connection closes gracefully and opens again on the next start. */
        class WithReason : Stopped()

        /** Stopped for good. */
        class AndAborted : Stopped()
    }
}

/** This lifecycle as Scarlet's, which opens and closes the connection. */
fun Lifecycle.asScarletLifecycle(): com.tinder.scarlet.Lifecycle = LifecycleRegistry(0L).also { registry ->
    Observable.create<LifecycleState>(::onStateChange).subscribe { state ->
        registry.onNext(
            when (state) {
                is LifecycleState.Started -> com.tinder.scarlet.Lifecycle.State.Started
                is LifecycleState.Stopped.WithReason -> com.tinder.scarlet.Lifecycle.State.Stopped.WithReason()
                is LifecycleState.Stopped.AndAborted -> com.tinder.scarlet.Lifecycle.State.Stopped.AndAborted
            }
        )
    }
}
