/*
 * Logs a courier_click_custom_push event for a logistics notification, with the push id under the
 * key ID.
 */
package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsEvent
import app.courier.push.NotificationType

internal class TrackLogisticsNotificationCampaignContinuation(val provider: TrackLogisticsNotificationCampaign, val campaign: NotificationType.Logistics) {
    operator fun invoke() {
        // A null pushId is sent as an empty string.
        val event = AnalyticsEvent("courier_click_custom_push", mapOf(("ID" to campaign.pushId.orEmpty())))
        provider.analyticsLogger.get().logEvent(event)
    }
}
