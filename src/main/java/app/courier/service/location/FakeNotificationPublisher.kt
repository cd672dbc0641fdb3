/*
 * Shows or removes a notification about fake location as the detection flag changes, using the
 * controller's context, background check and running flag. A notification is posted only while
 * fake location is detected, the app is in the background and none is already marked running. It
 * is cancelled once detection clears. The running flag is kept on the controller, so it persists
 * across publisher instances built over the same controller.
 */
package app.courier.service.location

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.NotificationChannels
import courier.location.usecase.LocationTrackingController
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.courier_app.R

// Used both as notification id and as pending intent request code
private const val NOTIFICATION_ID_TRACKING_FAKE = -3
private const val CHANNEL_ID_LOGISTICS = "obdavo.courier.chanel.logistics"

internal class FakeNotificationPublisher(
    private val publishFakeNotificationUseCase: LocationTrackingController
) : Function1<Boolean, Unit> {

    override fun invoke(detected: Boolean) {
        with(publishFakeNotificationUseCase) {
            // The running check keeps repeated detections from reposting; a detection while in the
            // foreground posts nothing and leaves running unchanged.
            val notificationCondition = detected && backgroundManager.isInBackground() && !running
            when {
                notificationCondition -> {
                    val intent = Intent(context, HomeActivity::class.java).apply {
                        // SINGLE_TOP reuses HomeActivity if it is already on top instead of
                        // starting another instance.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    val trackingFakePendingIntent = PendingIntent.getActivity(
                        context,
                        NOTIFICATION_ID_TRACKING_FAKE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val title = context.getString(R.string.fake_location_title)
                    val body = context.getString(R.string.reachability_error_location_description)
                    NotificationChannels.postNotification(
                        context,
                        CHANNEL_ID_LOGISTICS,
                        NOTIFICATION_ID_TRACKING_FAKE,
                        title, body,
                        ContextCompat.getColor(context, R.color.red_light),
                        vibrationPattern = NotificationChannels.VIBRATION_PATTERN,
                        sound = null,
                        contentIntent = trackingFakePendingIntent
                    )
                    running = true
                }
                (!detected) && running -> {
                    // Cancel uses the same id the notification was posted with; detection clearing
                    // while nothing is running does nothing.
                    with(NotificationManagerCompat.from(context)) {
                        cancel(NOTIFICATION_ID_TRACKING_FAKE)
                    }
                    running = false
                }
            }
        }
    }
}
