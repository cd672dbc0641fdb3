package app.courier.common.state

import kotlinx.coroutines.flow.Flow

/** Whether the app is in the background (no screen of it started). */
interface ExecutionModeListener {
    /**
     * Emits on changes, where isInBackground gives the current value once.
     */
    val inBackground: Flow<Boolean>

    fun isInBackground(): Boolean
}
