/*
 * Contract for reading and observing connectivity and the current transport type.
 */
package network.watcher

import com.app.network.NetworkType
import kotlinx.coroutines.flow.Flow

interface NetworkWatcher {
    val isConnected: Boolean

    fun observeConnection(): Flow<Boolean>

    fun getNetworkType(): NetworkType
}
