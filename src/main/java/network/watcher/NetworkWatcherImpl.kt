/*
 * Implements NetworkWatcher on the legacy ConnectivityManager APIs, with deprecation warnings
 * suppressed. getNetworkType sorts the active network by transport and, for mobile, by radio
 * subtype into coarse generations. isConnected treats any available network that is connected or
 * connecting as online. observeConnection combines the two: it emits isConnected at start and on
 * each connectivity or Wi-Fi state broadcast, and deduplicates on the pair of connection flag and
 * type. The class is open and connectivityManager is protected, so subclasses can override
 * isConnected, and observeConnection then uses their version.
 */
package network.watcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.app.network.NetworkType

@Suppress("DEPRECATION")
open class Impl(private val context: Context) : NetworkWatcher {

    /**
     * This is null when the service is unavailable; every member then falls back to UNKNOWN or
     * false.
     */
    protected val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    override fun getNetworkType(): NetworkType {
        // No active network yields UNKNOWN, which is kept apart from UNKNOWN_CELLULAR for an
        // unrecognized mobile subtype.
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo ?: return NetworkType.UNKNOWN
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.WIRED
            ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.TWO_G

                TelephonyManager.NETWORK_TYPE_EHRPD,  /* 3G */
                TelephonyManager.NETWORK_TYPE_EVDO_0,  /* 3G */
                TelephonyManager.NETWORK_TYPE_EVDO_A,  /* 3G */
                TelephonyManager.NETWORK_TYPE_EVDO_B,  /* 3G */
                TelephonyManager.NETWORK_TYPE_HSDPA,  /* 3G */
                TelephonyManager.NETWORK_TYPE_HSPA,  /* 3G */
                TelephonyManager.NETWORK_TYPE_HSPAP,  /* 3G */
                TelephonyManager.NETWORK_TYPE_HSUPA,  /* 3G */
                TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.THREE_G

                // NR is reported as FOUR_G here, alongside LTE.
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_NR -> NetworkType.FOUR_G
                else -> NetworkType.UNKNOWN_CELLULAR
            }
            else -> NetworkType.UNKNOWN
        }
    }

    override val isConnected: Boolean
        get() {
            val networkInfo = connectivityManager
                ?.runCatching {
                    activeNetworkInfo?.takeIf {
                        it.isAvailable && it.isConnectedOrConnecting
                    }
                }
                ?.getOrNull()
            return networkInfo != null
        }

    /**
     * Only the connected flag is emitted. For example, staying online while moving from Wi-Fi to
     * LTE turns (true, WIFI) into (true, FOUR_G), so true is emitted again.
     */
    override fun observeConnection(): Flow<Boolean> =
        callbackFlow {
            runCatching {
                trySendBlocking(isConnected)
            }

            val networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    runCatching {
                        trySendBlocking(isConnected)
                    }
                }
            }

            // Both actions trigger a fresh read; the contents of the broadcast intent are ignored.
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            }
            context.registerReceiver(networkReceiver, intentFilter)
            awaitClose {
                context.unregisterReceiver(networkReceiver)
            }
        }
            // The network type takes part in the distinct check, so a type change is emitted as well
            .map { it to getNetworkType() }
            .distinctUntilChanged()
            .map { it.first }
}
