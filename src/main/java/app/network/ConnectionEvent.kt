package app.network

/** A change of the device's network connection, as [app.network.connectivity.ConnectionMonitor] reports it. */
enum class ConnectionEvent {
    AVAILABLE,
    LOST;

    fun isAvailable() = this == AVAILABLE
}
