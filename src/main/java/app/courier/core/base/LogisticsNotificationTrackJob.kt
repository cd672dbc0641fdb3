package app.courier.core.base

import app.courier.push.NotificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.obdavo.app.courier.ui.home.HomeViewModel

internal suspend fun HomeViewModel.trackLogisticsNotification(notification: NotificationType.CustomCourierMessage) {
    if (notification.pushId != null)
        withContext(Dispatchers.IO) {
            logisticNotificationTracker.trackLogisticsNotificationCampaign(notification)
        }
}
