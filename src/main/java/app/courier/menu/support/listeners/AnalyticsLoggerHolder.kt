/*
 * Holds an AnalyticsLogger in a read-only property and does nothing else.
 */
package app.courier.menu.support.listeners

import app.analytics.AnalyticsLogger

class AnalyticsLoggerHolder(val analyticsLogger: AnalyticsLogger)
