/*
 * Injectable wrapper around the analytics logger, read by FinishedOrderDialog when it starts.
 */
package app.courier.ui.dialogs.order

import app.analytics.AnalyticsLogger
import javax.inject.Inject

class AnalyticsHolder @Inject constructor(val analyticsLogger: AnalyticsLogger)
