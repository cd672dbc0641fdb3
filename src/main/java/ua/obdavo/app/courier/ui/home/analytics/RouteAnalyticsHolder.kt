package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsLogger

internal class RouteAnalyticsHolder(val analyticsLogger: AnalyticsLogger)
