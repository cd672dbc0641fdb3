package com.app.network

/**
 * The device's network connection, as [app.network.connectivity.ConnectionMonitor] reports it: connected on a
 * network of [Connected.type], then [Verified] once the connection stayed stable; or unavailable (airplane mode or not).
 */
sealed class NetworkState {
    data class Connected(val type: NetworkType) : NetworkState()

    data class Verified(val type: NetworkType) : NetworkState()

    data class Unavailable(val isAirplaneMode: Boolean) : NetworkState()

    fun isConnected() = this !is Unavailable

    /** Connected, and the connection checked stable. */
    fun isAvailable() = this is Verified
}
