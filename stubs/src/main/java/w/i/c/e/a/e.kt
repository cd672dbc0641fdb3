// Stand-in for the network-connectivity watcher's implementation (w.i.c.e.a.e) of an unidentified library: the app's
// own watcher (network.watcher.NetworkWatcherImpl2) seen both as the app's ConnectionMonitor and as w.i.c.g.b.
package w.i.c.e.a

import android.content.Context
import app.network.connectivity.ConnectionMonitor
import com.app.network.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.watcher.NetworkWatcherImpl2

class e private constructor(private val monitor: ConnectionMonitor) : w.i.c.g.b, ConnectionMonitor by monitor {
    constructor(context: Context) : this(NetworkWatcherImpl2(context))

    override val observe: Flow<w.i.c.b> = monitor.observeEvents().map { w.i.c.b(it !is NetworkState.Unavailable) }
    override val isConnected: Boolean get() = monitor.isAvailable()
}
