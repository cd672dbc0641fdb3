/*
 * Handles clicks on the start/stop control. It reads the courier's current online status, logs the
 * matching analytics click event, and then launches a change to the opposite status.
 */
package app.courier.core.base

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.courier.order.Outcome
import kotlinx.coroutines.launch

class StartStopClickListener(private val fragment: CourierService) : View.OnClickListener {

    override fun onClick(p1: View) {
        with(fragment) { with(homeViewModel) {
            // Only CompletedOutcome and PendingOutcome act, and any other status value makes the
            // click do nothing.
            when (onlineStatus.value) {
                // With a CompletedOutcome status, the click logs a start event and requests
                // PendingOutcome; PendingOutcome does the reverse.
                Outcome.CompletedOutcome -> {
                    homeAnalytics.analyticsLogger.logEvent(AnalyticsEvent("click_start_main_screen", emptyMap()))
                    // this@with is the view model from the inner with, and launch returns at once,
                    // so onClick never blocks on the state change.
                    viewModelScope.launch { HomeChangeCourierStateContinuation(this@with, Outcome.PendingOutcome).execute() }
                }
                Outcome.PendingOutcome -> {
                    homeAnalytics.analyticsLogger.logEvent(AnalyticsEvent("click_stop_main_screen", emptyMap()))
                    viewModelScope.launch { HomeChangeCourierStateContinuation(this@with, Outcome.CompletedOutcome).execute() }
                }
                else -> Unit
            }
        } }
    }
}
