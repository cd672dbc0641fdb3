/*
 * Turns the process-wide foreground state into LifecycleState values. Each call to onStateChange
 * registers a fresh observer on the process lifecycle. That observer pushes Started when the app
 * comes to the foreground and Stopped.WithReason when it leaves, until the emitter is cancelled.
 */
package com.obdavo.scarletx.lifecycle.android

import android.app.Application
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.ObservableEmitter

internal class ApplicationResumedLifecycle(private val application: Application) : Lifecycle {
    override fun onStateChange(emitter: ObservableEmitter<LifecycleState>) {
        val lifecycleObserver = ALifecycleObserver(emitter)

        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(lifecycleObserver)
        // Stop observing the process once the subscriber is gone
        emitter.setCancellable { processLifecycle.removeObserver(lifecycleObserver) }
    }

    /**
     * Holds only the emitter it was built for, so each subscription gets its own observer and the
     * cancellable removes just that one.
     */
    class ALifecycleObserver(private val emitter: ObservableEmitter<LifecycleState>) : LifecycleObserver {
        @OnLifecycleEvent(Event.ON_START)
        fun onResume() {
            emitter.onNext(LifecycleState.Started())
        }

        @OnLifecycleEvent(Event.ON_STOP)
        fun onStop() {
            emitter.onNext(LifecycleState.Stopped.WithReason())
        }
    }
}
