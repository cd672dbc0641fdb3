/*
 * Reacts to an unban broadcast by loading the localized unban heading and subheading and handing
 * them to CourierUnbanHandler to show a notification.
 */
package ua.obdavo.app.courier.ui.notification

import android.content.Context
import android.content.Intent
import courier.ban.state.CourierUnbanHandler
import app.courier.push.HiltBroadcastReceiver
import javax.inject.Inject
import ua.obdavo.courier_app.R

class CourierUnbannedBroadcastReceiver : HiltBroadcastReceiver() {

    @Inject
    lateinit var handleCourierUnbanMessageUseCase: CourierUnbanHandler

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null context means nothing is shown. A null intent or a missing
        // "KEY_WAS_MESSAGE_SCHEDULED" extra yields false, so the shift is not ended on unban.
        context?.apply {
            val wasMessageScheduled = intent?.getBooleanExtra("KEY_WAS_MESSAGE_SCHEDULED", false) ?: false
            val title = getString(R.string.alert_ban_unlock_heading)
            val message = getString(R.string.alert_ban_unlock_subheading)
            handleCourierUnbanMessageUseCase.showUnbanNotification(
                context = this,
                title = title,
                text = message,
                endShiftOnUnban = wasMessageScheduled
            )
        }
    }
}
