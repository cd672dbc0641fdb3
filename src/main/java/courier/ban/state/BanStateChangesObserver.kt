/*
 * Keeps the unban alarm in step with each courier update, based on the change type read from the
 * session cache. On INITIAL it only schedules, and only when ban info exists. On CHANGED it
 * reschedules when ban info exists, and otherwise cancels the alarm and may broadcast directly.
 */
package courier.ban.state

import android.app.AlarmManager
import androidx.core.content.ContextCompat
import app.courier.order.Courier
import auth.model.AuthChangeType

class BanStateChangesObserver(private val alarmScheduler: UnbanAlarmScheduler) {
    suspend fun onCourierChanged(courierState: Courier) {
        val changeType = alarmScheduler.sessionCache.getCourierBanInfoState()
        val banInfo = courierState.banInfo
        // Any change type other than INITIAL or CHANGED leaves the alarm untouched.
        if (changeType == AuthChangeType.INITIAL) {
            if (banInfo != null) {
                alarmScheduler.scheduleUnbanAlarm(banInfo)
            }
        } else if (changeType == AuthChangeType.CHANGED) {
            if (banInfo != null) {
                alarmScheduler.scheduleUnbanAlarm(banInfo)
            } else {
                //ban lifted: cancel the scheduled unban alarm
                val alarmManager = ContextCompat.getSystemService(alarmScheduler.context, AlarmManager::class.java)
                // This cancels the scheduled alarm because createUnbanPendingIntent yields a
                // matching PendingIntent: same request code and target.
                alarmManager?.cancel(alarmScheduler.createUnbanPendingIntent())

                //notify the unban receiver directly, marked as not scheduled
                if (!alarmScheduler.sessionCache.isReady()) {
                    // The false extra tells the receiver that no alarm triggered this broadcast.
                    alarmScheduler.context.sendBroadcast(alarmScheduler.createUnbanIntent(false))
                }
            }
        }
    }
}
