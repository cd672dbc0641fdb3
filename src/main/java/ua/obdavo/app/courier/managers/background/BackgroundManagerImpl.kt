/*
 * Tracks whether the whole app process is in the background and exposes this both as a StateFlow
 * and through a plain getter. The value changes on process-wide start and stop lifecycle events.
 */
package ua.obdavo.app.courier.managers.background

import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.courier.common.state.ExecutionModeListener
import kotlinx.coroutines.flow.MutableStateFlow

internal class BackgroundManagerImpl : ExecutionModeListener, LifecycleObserver {

  /**
   * Starts as true, so the app counts as backgrounded until the first ON_START arrives.
   */
  override val inBackground = MutableStateFlow(true)

  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  override fun isInBackground(): Boolean = inBackground.value

  @OnLifecycleEvent(ON_STOP) fun onMoveToBackground() {
    inBackground.value = true
  }

  @OnLifecycleEvent(ON_START) fun onMoveToForeground() {
    inBackground.value = false
  }
}
