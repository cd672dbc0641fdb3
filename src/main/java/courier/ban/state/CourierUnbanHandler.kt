/*
 * Posts a high-priority notification announcing an unban, which opens HomeActivity when tapped.
 * Before posting, it records in the auth repository that the unban was displayed. When the app is
 * in the foreground and endShiftOnUnban is set, it also calls getCourier(true) on the app-wide
 * coroutine scope.
 */
package courier.ban.state

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.courier.domain.repository.ShiftRepository
import app.courier.common.state.ExecutionModeListener
import auth.model.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.managers.background.BackgroundManagerImpl
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.courier_app.R

class CourierUnbanHandler(
    private val sessionCache: AuthRepository,
    private val backgroundManager: ExecutionModeListener,
    private val courierRepository: ShiftRepository,
    private val appCoroutineScope: CoroutineScope
) {
    fun showUnbanNotification(
        context: Context,
        title: String?,
        text: String?,
        endShiftOnUnban: Boolean
    ) {
        sessionCache.markUnbanDisplayed()
        // The cast requires the injected listener to be a BackgroundManagerImpl; any other
        // implementation throws ClassCastException here.
        if (!(backgroundManager as BackgroundManagerImpl).isInBackground() && endShiftOnUnban)
            // launch returns at once, so the notification is posted without waiting for the
            // courier request.
            appCoroutineScope.launch { courierRepository.getCourier(true) }

        // A fixed ID means each later unban notification replaces the previous one instead of
        // stacking.
        val NOTIFICATION_ID = -4
        val notificationManager = NotificationManagerCompat.from(context)

        val intent = Intent(context, HomeActivity::class.java)
        // SINGLE_TOP reuses a HomeActivity already on top of the stack rather than starting a
        // second one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // With request code 0 and FLAG_UPDATE_CURRENT, the existing PendingIntent is reused.
        // FLAG_IMMUTABLE satisfies the explicit mutability requirement on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // On Android 8.0 and later, the notification only appears if a channel with this ID has
        // been created.
        val notificationBulder = NotificationCompat.Builder(context, "obdavo.courier.chanel.logistics")
        notificationBulder.setSmallIcon(R.drawable.ic_logo)
        notificationBulder.setContentTitle(title)
        notificationBulder.setContentText(text)
        notificationBulder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // Auto-cancel dismisses the notification once the courier taps it.
        notificationBulder.setAutoCancel(true)
        notificationBulder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // The blue LED stays on for 300 ms and off for 1000 ms, repeating.
        notificationBulder.setLights(
                ContextCompat.getColor(context, R.color.blue),
            300, 1000
        )
        notificationBulder.setContentIntent(pendingIntent)
        val newOrderNotification = notificationBulder.build()
        notificationManager.notify(NOTIFICATION_ID, newOrderNotification)
    }


}
