/*
 * Posts a notification for a push when the NotificationType's channels include the app's current
 * execution mode. canHandle asks backgroundManager whether the app is in the background and checks
 * for BACKGROUND or FOREGROUND to match. handle reads the title and body from the data payload
 * and, by type, takes the order, logistics, unban, removed-from-order or general notification
 * path. Only the logistics path builds its own PendingIntent into HomeActivity. Its priority value
 * is 2.
 */
package app.courier.push.handlers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.courier.common.state.ExecutionMode
import app.courier.common.state.ExecutionModeListener
import app.courier.push.NotificationType
import courier.ban.state.CourierUnbanHandler
import app.notifications.NotificationChannels
import app.notifications.showGeneralNotification
import app.notifications.showOrderNotification
import com.google.firebase.messaging.RemoteMessage
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.courier_app.R

class UnbanPushHandler(
    context: Context,
    private val handleCourierUnbanMessageUseCase: CourierUnbanHandler,
    private val backgroundManager: ExecutionModeListener
) : PushHandler(context) {
    
    override val priority: Int = 2
    
    override fun canHandle(remoteMessage: RemoteMessage, type: NotificationType): Boolean {
        // For example, when the app is in the background and type.channels holds only FOREGROUND,
        // this returns false and the message is left to other handlers.
        return type.channels.contains(
            if (backgroundManager.isInBackground()) {
                ExecutionMode.BACKGROUND
            } else {
                ExecutionMode.FOREGROUND
            }
        )
    }
    
    override fun handle(remoteMessage: RemoteMessage, type: NotificationType) {
        // Both values may be null and are passed on unchanged to every branch.
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        
        when (type) {
            is NotificationType.OrderEvent -> {
                context.showOrderNotification(type, title, body)
            }
            is NotificationType.Logistics -> {
                showConfirm(context, type, title, body)
            }
            is NotificationType.CourierUnban -> {
                handleCourierUnbanMessageUseCase.showUnbanNotification(context.applicationContext, title, body, false)
            }
            is NotificationType.RemovedFromOrder -> {
                // Uses the fixed id 4125 instead of the default, the same value that is listed in
                // PushTypeCodes.notificationCodes.
                context.showGeneralNotification(
                    type, title, body, notificationId = 4125
                )
            }
            else -> {
                // Every type not matched above falls back to the plain general notification.
                context.showGeneralNotification(type, title, body)
            }
        }
    }
    
    private fun showConfirm(context: Context, type: NotificationType.Logistics, title: String?, body: String?) {
        val pendingIntent = HomeActivity.createIntent(context, type).run {
            // Assigning flags replaces any flags that createIntent set. SINGLE_TOP delivers the
            // intent to an existing HomeActivity on top instead of starting a new one.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val appContext = context.applicationContext
            // With the fixed request code -1 and FLAG_UPDATE_CURRENT, each logistics notification
            // reuses one PendingIntent and overwrites its extras with the latest type.
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            PendingIntent.getActivity(
                appContext,
                -1,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        
        // Posted on the logistics channel with no sound, a red LED colour and the shared vibration
        // pattern.
        NotificationChannels.postNotification(
            context,
            "obdavo.courier.chanel.logistics",
            title = title,
            text = body,
            ledColor = ContextCompat.getColor(context, R.color.red_light),
            vibrationPattern = NotificationChannels.VIBRATION_PATTERN,
            sound = null,
            contentIntent = pendingIntent
        )
    }
}
