package app.courier.menu.support.listeners

import app.analytics.AnalyticsLogger

internal class AnalyticsLoggerHolder(val analyticsLogger: AnalyticsLogger)
