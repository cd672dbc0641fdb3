/*
 * Tracks a logistics notification campaign on the IO dispatcher. Notifications without a push id
 * are skipped without any tracking.
 */
package app.courier.core.base

import app.courier.push.NotificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.home.analytics.TrackLogisticsNotificationCampaignContinuation

internal suspend fun HomeViewModel.trackLogisticsNotification(notification: NotificationType.Logistics) {
    if (notification.pushId != null)
        withContext(Dispatchers.IO) {
            TrackLogisticsNotificationCampaignContinuation(logisticNotificationTracker, notification)()
        }
}
