/*
 * Builds the intents aimed at CourierUnbannedBroadcastReceiver and schedules an exact wake-up
 * alarm to fire one shortly after a ban ends. The alarm's PendingIntent always carries
 * KEY_WAS_MESSAGE_SCHEDULED true. Callers can also build an intent with false for a direct
 * broadcast.
 */
package courier.ban.state

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.courier.domain.repository.ShiftRepository
import app.courier.order.Courier
import auth.model.AuthRepository
import ua.obdavo.app.courier.ui.notification.CourierUnbannedBroadcastReceiver

class UnbanAlarmScheduler(
    val sessionCache: AuthRepository,
    val courierRepository: ShiftRepository,
    val context: Context
) {
    fun createUnbanIntent(wasMessageScheduled: Boolean): Intent {
        val intent = Intent(context, CourierUnbannedBroadcastReceiver::class.java)
        intent.putExtra("KEY_WAS_MESSAGE_SCHEDULED", wasMessageScheduled)
        // setPackage limits delivery to this app's own package.
        intent.setPackage(context.packageName)
        return intent
    }

    /**
     * Every call uses request code 0 and the same target, so it returns a matching PendingIntent.
     * A new schedule therefore replaces the previous alarm, and cancel removes it.
     */
    fun createUnbanPendingIntent() =
        PendingIntent.getBroadcast(
            context,
            0,
            createUnbanIntent(true),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    fun scheduleUnbanAlarm(banInfo: Courier.BanInfo) {
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
        // Without an AlarmManager, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            // For example, a ban ending at 1,000,000 ms epoch sets the alarm for 1,005,000 ms.
            val unbanTime = banInfo.until.toEpochMilli() + 5000//5 sec after the ban ends
            // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze. Older
            // versions fall back to setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    unbanTime,
                    createUnbanPendingIntent()
                )
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, unbanTime, createUnbanPendingIntent())
            }
        }
    }
}
