/*
 * Holds an AnalyticsLogger; no methods are declared in this class.
 */
package ua.obdavo.app.courier.ui.home.analytics

import app.analytics.AnalyticsLogger

internal class OrderAnalyticsHolder(val analyticsLogger: AnalyticsLogger)
