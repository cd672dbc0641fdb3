package app.courier.common.state

import kotlinx.coroutines.flow.StateFlow

interface ExecutionModeListener {
    val inBackground: StateFlow<Boolean>
    fun isInBackground(): Boolean
}
