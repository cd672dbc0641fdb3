/*
 * Reports the process-wide foreground state as LifecycleState values. Each subscription adds its
 * own observer to ProcessLifecycleOwner, mapping ON_START to Started, ON_STOP to
 * Stopped.WithReason and ON_DESTROY to Stopped.AndAborted. The observer is removed again when the
 * emitter is cancelled.
 */
package com.obdavo.scarletx.lifecycle.android

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.ObservableEmitter

class ServiceStartedLifecycle : Lifecycle {
    override fun onStateChange(emitter: ObservableEmitter<LifecycleState>) {
        val lifecycleObserver = ALifecycleObserver(emitter)

        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(lifecycleObserver)
        // Stop observing the process once the subscriber is gone
        emitter.setCancellable { processLifecycle.removeObserver(lifecycleObserver) }
    }

    class ALifecycleObserver(private val emitter: ObservableEmitter<LifecycleState>) : LifecycleObserver {
        @OnLifecycleEvent(Event.ON_START)
        fun onResume() {
            emitter.onNext(LifecycleState.Started())
        }

        @OnLifecycleEvent(Event.ON_STOP)
        fun onStop() {
            emitter.onNext(LifecycleState.Stopped.WithReason())
        }

        /**
         * Only emits here; the observer stays registered until the emitter's cancellable removes
         * it.
         */
        @OnLifecycleEvent(Event.ON_DESTROY)
        fun onDestroy() {
            emitter.onNext(LifecycleState.Stopped.AndAborted())
        }
    }
}
