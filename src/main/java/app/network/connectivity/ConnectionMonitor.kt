package app.network.connectivity

import app.network.ConnectionEvent
import kotlinx.coroutines.flow.Flow

interface ConnectionMonitor {

    fun observeEvents(): Flow<ConnectionEvent>

    fun isAvailable(): Boolean

    companion object {

        const val defaultValue = 0
    }
}
