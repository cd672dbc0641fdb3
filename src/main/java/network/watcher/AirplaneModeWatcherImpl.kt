/*
 * Exposes the device's airplane-mode setting as a Flow of booleans. Each collector gets the
 * current value at once, then a fresh read whenever the system broadcasts an airplane-mode change,
 * and repeated equal values are dropped.
 */
package network.watcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.network.connectivity.NetworkStatusSource

class AirplaneModeWatcherImpl(private val context: Context) : NetworkStatusSource {

    override fun observeStatus(): Flow<Boolean> = callbackFlow {
        runCatching {
            // This first read covers the state before the receiver exists; runCatching swallows
            // any failure from trySendBlocking.
            trySendBlocking(isEnabled)
        }

        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                runCatching {
                    trySendBlocking(isEnabled)
                }
            }
        }

        context.registerReceiver(
            broadcastReceiver,
            IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED),
        )

        // Unregistering here ties the receiver's lifetime to the collector, so cancelling
        // collection removes it.
        awaitClose {
            context.unregisterReceiver(broadcastReceiver)
        }
    }.distinctUntilChanged()

    /**
     * The value is read from the global setting on each access, not from the broadcast; a missing
     * setting counts as off.
     */
    private val isEnabled
        get() = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0
}
