package app.courier.core.base

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.courier.order.Outcome
import kotlinx.coroutines.launch

class StartStopClickListener(private val fragment: CourierService) : View.OnClickListener {

    override fun onClick(p1: View) {
        with(fragment) { with(homeViewModel) {
            when (onlineStatus.value) {
                Outcome.Completed -> {
                    homeAnalytics.tracker.track(AnalyticsEvent("click_start_main_screen", emptyMap()))
                    viewModelScope.launch { ChangeCourierStateContinuation(this@with, Outcome.Pending).invoke() }
                }
                Outcome.Pending -> {
                    homeAnalytics.tracker.track(AnalyticsEvent("click_stop_main_screen", emptyMap()))
                    viewModelScope.launch { ChangeCourierStateContinuation(this@with, Outcome.Completed).invoke() }
                }
            }
        } }
    }
}
