package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsLogger

class TrackLogisticsNotificationCampaign(val analyticsLogger: a0.a.a<AnalyticsLogger>)
