// PLACEHOLDER until part 13 (#13) brings the app's own CourierUnbannedBroadcastReceiver into the build: DELETE
// this file when src/main/java/ua/obdavo/app/courier/ui/notification/CourierUnbannedBroadcastReceiver.kt is in.
// Just what the unban alarm (courier/ban/state/UnbanAlarmScheduler, used by Home #7) names: the receiver class.
package ua.obdavo.app.courier.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CourierUnbannedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
