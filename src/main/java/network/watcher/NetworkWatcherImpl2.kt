/*
 * Merges a connectivity stream with a second status source into NetworkState values. The platform
 * watcher is picked once by SDK level. observeEvents emits Connected with the current type, or
 * Unavailable. After each Connected it waits on awaitStable to upgrade that state to Verified, and
 * transformLatest cancels the wait when a newer state arrives.
 */
package network.watcher

import android.content.Context
import android.os.Build
import com.app.network.NetworkState
import app.network.connectivity.ConnectionMonitor
import app.network.connectivity.NetworkStatusSource
import com.core.common.coroutines.util.awaitStable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class NetworkWatcherImpl2(context: Context
) : ConnectionMonitor {

    /**
     * Chosen once at construction: API 24+ gets the callback-based watcher, API 23
     * ModernNetworkWatcher, and anything older Impl.
     */
    private val networkWatcher: NetworkWatcher = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Api24NetworkWatcher(context)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ModernNetworkWatcher(context)
        else -> Impl(context)
    }

    private val networkReachabilityWatcher: NetworkStatusSource = AirplaneModeWatcherImpl(
        context = context.applicationContext
    )

    override fun isAvailable(): Boolean = networkWatcher.isConnected

    @ExperimentalCoroutinesApi
    override fun observeEvents(): Flow<NetworkState> {
        // combine emits only after both sources have produced a value, then again whenever either
        // one changes.
        return combine(
            networkWatcher.observeConnection(),
            networkReachabilityWatcher.observeStatus()
        ) { isConnected, isNetworkReachable ->
            if (isConnected) {
                // The type is read at emission time rather than carried by the connection flow.
                NetworkState.Connected(networkWatcher.getNetworkType())
            } else {
                NetworkState.Unavailable(isAirplaneMode = isNetworkReachable)
            }
        }
            .transformLatest { state ->
                emit(state)
                // If awaitStable returns false, the same Connected is emitted again and
                // distinctUntilChanged below drops it.
                if (state is NetworkState.Connected) {
                    // If network is connected emit Connected state once more upon stability
                    emit(
                        if (awaitStable()) {
                            NetworkState.Verified(state.type)
                        } else {
                            state
                        }
                    )
                }
            }
            .distinctUntilChanged()
            .onEach { }
            .flowOn(Dispatchers.Default)
    }
}
