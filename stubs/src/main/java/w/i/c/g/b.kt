// Stands in for the network-connectivity watcher of an obfuscated library (w.i.c.g.b) as the app calls it:
// observe, the connectivity states as they change; isConnected, the state now. A plain stand-in: the
// library is not identified, so nothing real is handed on to.
package w.i.c.g

import kotlinx.coroutines.flow.Flow

interface b {
    val observe: Flow<w.i.c.b>
    val isConnected: Boolean
}
