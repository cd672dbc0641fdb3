/*
 * Reports the active network's transport type and a stream of connectivity on API 24 and later,
 * using the connectivityManager and isConnected inherited from ModernNetworkWatcher.
 * getNetworkType reads the active network's capabilities. observeConnection wraps a
 * default-network callback in a callbackFlow and seeds it with the current state. The stream is
 * then debounced, and each value is paired with the current transport, so a transport change with
 * unchanged connectivity still gets past distinctUntilChanged.
 */
package network.watcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.app.network.NetworkType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@RequiresApi(Build.VERSION_CODES.N)
internal open class Api24NetworkWatcher(context: Context
) : ModernNetworkWatcher(context) {
    /**
     * Checks transports in priority order, so a VPN wins over whatever transport it runs on, and
     * cellular is resolved by the superclass implementation; a missing active network or
     * capabilities yields UNKNOWN.
     */
    override fun getNetworkType(): NetworkType {
        val network = connectivityManager
            ?.activeNetwork ?: return NetworkType.UNKNOWN
        val capabilities = connectivityManager
            .getNetworkCapabilities(network) ?: return NetworkType.UNKNOWN
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> super.getNetworkType()
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.WIRED
            else -> NetworkType.UNKNOWN
        }
    }

    @ExperimentalCoroutinesApi
    override fun observeConnection(): Flow<Boolean> {
        val networkCallback = callbackFlow {
            // Callbacks run outside the flow's coroutine, so trySend is used; it never suspends
            // and reports failure instead of throwing on a full or closed channel.
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    try {
                        trySend(false)
                    } catch (e: Throwable) {
                        // a failed send is ignored
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Connected here means the network declares internet capability, not that the
                    // connection has been validated.
                    val connected = networkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    try {
                        trySend(connected)
                    } catch (e: Throwable) {
                        // a failed send is ignored
                    }
                }
            }

            // Seeds the flow with the current state so collectors get a value before any callback
            // fires.
            try {
                trySend(isConnected)
            } catch (e: Throwable) {
                // a failed send is ignored
            }

            connectivityManager?.registerDefaultNetworkCallback(callback)
            // Keeps the flow open until collection is cancelled, then unregisters the callback it
            // registered above.
            awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }

        }.debounce(timeoutMillis = 300L)

        // network state stable only when the new state is stable
        // for the period of time longer than the defined debounce time
        return networkCallback
            .map { connected -> connected to getNetworkType() }
            .distinctUntilChanged()
            .map { (connected, _) -> connected }
    }
}
