/*
 * Public holder of an AnalyticsLogger, with no methods declared here.
 */
package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsLogger

class ProfileAnalyticsHolder(val analyticsLogger: AnalyticsLogger)
