/*
 * Maps one LifecycleOwner's resume and pause to Started and Stopped.WithReason on the given
 * emitter. On destroy it detaches itself and emits Stopped.AndAborted as the final state. The
 * observer is removed either by the emitter's cancellable or from onDestroy, whichever happens
 * first.
 */
package com.obdavo.scarletx.lifecycle.android

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.ObservableEmitter

class LifecycleOwnerResumedLifecycle(private val lifecycleOwner: LifecycleOwner) : Lifecycle {
    override fun onStateChange(emitter: ObservableEmitter<LifecycleState>) {
        val androidLifecycleObserver = AndroidLifecycleObserver(emitter)

        lifecycleOwner.lifecycle.addObserver(androidLifecycleObserver)
        // Stop observing the owner once the subscriber is gone
        emitter.setCancellable { lifecycleOwner.lifecycle.removeObserver(androidLifecycleObserver) }
    }

    /**
     * Inner so it can reach lifecycleOwner and remove itself on destroy without holding a separate
     * reference.
     */
    inner class AndroidLifecycleObserver(private val emitter: ObservableEmitter<LifecycleState>) : LifecycleObserver {
        @OnLifecycleEvent(Event.ON_RESUME)
        fun onResume() {
            emitter.onNext(LifecycleState.Started())
        }

        @OnLifecycleEvent(Event.ON_PAUSE)
        fun onPause() {
            emitter.onNext(LifecycleState.Stopped.WithReason())
        }

        @OnLifecycleEvent(Event.ON_DESTROY)
        fun onDestroy() {
            lifecycleOwner.lifecycle.removeObserver(this)
            emitter.onNext(LifecycleState.Stopped.AndAborted())
        }
    }
}
