/*
 * Contract for watching network connection events as a flow and for checking availability on
 * demand.
 */
package app.network.connectivity

import com.app.network.NetworkState as ConnectionEvent
import kotlinx.coroutines.flow.Flow

interface ConnectionMonitor {

    fun observeEvents(): Flow<ConnectionEvent>

    fun isAvailable(): Boolean

    companion object {

        const val defaultValue = 0
    }
}
