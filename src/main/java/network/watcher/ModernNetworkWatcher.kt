/*
 * Replaces Impl's isConnected with a capability check: it is true only when an active network
 * exists and advertises internet capability, and observeConnection picks it up through overriding.
 */
package network.watcher

import android.content.Context
import android.net.NetworkCapabilities

open class ModernNetworkWatcher(context: Context) : Impl(context) {

    override val isConnected: Boolean
        get() {
            val network = connectivityManager?.activeNetwork ?: return false
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
}
