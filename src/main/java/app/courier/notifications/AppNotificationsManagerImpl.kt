/*
 * Publishes whether each channel id in a fixed list can currently show notifications. A
 * process-lifecycle flow, gated at STARTED, rebuilds the list of states. shareIn keeps one hot
 * copy in the app scope, runs it only while someone subscribes and replays the last list to new
 * collectors. getChannels hands out that same shared flow.
 */
package app.courier.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle

import k.a.a.a.x.notifications.NotificationChannelsSource
import app.courier.client.core.util.flow.processLifecycleFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import ua.obdavo.app.courier.domain.platform.NotificationChannelState

class AppNotificationsManagerImpl(
    context: Context,
    appCoroutineScope: CoroutineScope,
    private val channelIds: List<String>
) : NotificationChannelsSource {

    private val notificationManager = NotificationManagerCompat.from(context)

    private val notificationsChannelsStatesFlow =
        processLifecycleFlow<List<NotificationChannelState>>(Lifecycle.State.STARTED) {
            // An empty id list gives an empty list without querying the notification manager.
            val channels = if (channelIds.isEmpty()) {
                emptyList()
            } else {
                // Read once per rebuild, so every channel in the list is judged against the same
                // app-wide switch.
                val isAppEnabled = notificationManager.areNotificationsEnabled()

                // On API 26 and up a channel counts as enabled only when app notifications are on,
                // the channel exists and its importance is not NONE. Below API 26 every channel
                // mirrors the app-wide switch. Example: app on but channel missing gives false.
                channelIds.map { channelId ->
                    val isChannelEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel =
                            if (isAppEnabled) notificationManager.getNotificationChannel(channelId) else null

                        when {
                            isAppEnabled.not() -> false
                            channel == null -> false
                            channel.importance == NotificationManager.IMPORTANCE_NONE -> false
                            else -> true
                        }
                    } else {
                        isAppEnabled
                    }
                    NotificationChannelState(channelId, isChannelEnabled)
                }
            }
            send(channels)
        }.shareIn(
            scope = appCoroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    override fun getChannels(): Flow<List<NotificationChannelState>> = notificationsChannelsStatesFlow

}
