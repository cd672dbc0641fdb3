/*
 * Holds the analytics logger that the profile executor uses for each event.
 */
package k.a.a.a.a.l.analytics

import javax.inject.Inject
import app.analytics.AnalyticsLogger

class ProfileAnalytics @Inject constructor(val analyticsLogger: AnalyticsLogger)
