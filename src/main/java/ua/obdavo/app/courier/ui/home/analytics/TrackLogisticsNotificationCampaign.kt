/*
 * Holds an AnalyticsLogger behind a Provider, which callers resolve through get.
 */
package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsLogger
import javax.inject.Provider

class TrackLogisticsNotificationCampaign(val analyticsLogger: Provider<AnalyticsLogger>)
