/*
 * Checks the GPS alert flow of HomeActivity's view model. A MutableStateFlow takes the place of
 * the GPS state and starts out false. awaitAfter subscribes to the view model's events on the
 * Robolectric main looper, runs an action and keeps idling the looper until a matching event
 * comes.
 */
package ua.obdavo.app.courier.ui.home

import android.app.Application
import android.os.Looper
import app.location.LocationProvider
import app.notifications.ContextStringSource
import k.a.a.a.x.notifications.NotificationEnabledSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel.DialogEvent
import ua.obdavo.courier_app.R

/** HomeActivity's view model: the GPS alert while the GPS is off, its buttons, and its dismissal once it is on. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Starts false, so the view model sees the GPS as off and sends the alert without any action.
     */
    private val gps = MutableStateFlow(false)
    private val viewModel = HomeActivityViewModel(
        ContextStringSource(app),
        object : NotificationEnabledSource { override fun isEnabled() = gps },
        LocationProvider(app)
    )

    /** Listens to the events as the activity does, runs [action], and runs the main looper until an event is [accept]ed. */
    private fun awaitAfter(action: () -> Unit, accept: (DialogEvent) -> Boolean): DialogEvent {
        var found: DialogEvent? = null
        // Dispatchers.Main runs on the Robolectric main looper, so the collector makes progress
        // only while the looper is idled.
        val job = CoroutineScope(Dispatchers.Main).launch { found = viewModel.events.first(accept) }
        // Idling once before action runs lets the first(accept) collector subscribe before the
        // action can emit.
        shadowOf(Looper.getMainLooper()).idle()
        action()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds and returns as soon as the collector stores an accepted
        // event.
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.cancel()
        return found ?: throw AssertionError("no accepted event in time")
    }

    @Test
    fun gpsOffShowsTheAlertWhoseButtonsComeBackAsEventsAndGpsOnDismissesIt() {
        // The action does nothing here because the alert follows from the GPS already being off.
        val alert = awaitAfter({}) { it is DialogEvent.ShowDialogWithListeners } as DialogEvent.ShowDialogWithListeners
        assertEquals(app.getString(R.string.alert_gps_msg), alert.message)
        assertEquals(app.getString(R.string.alert_gps_ok_btn), alert.okBtnTitle)
        assertEquals(app.getString(R.string.alert_gps_cancel_btn), alert.cancelBtnTitle)

        // Each listener carried by the alert must come back from the view model as its matching
        // event.
        assertEquals(DialogEvent.OkClicked, awaitAfter({ alert.okListener!!.invoke() }) { it == DialogEvent.OkClicked })
        assertEquals(DialogEvent.CancelClicked, awaitAfter({ alert.cancelListener!!.invoke() }) { it == DialogEvent.CancelClicked })
        // Turning the GPS on must dismiss the alert.
        assertEquals(DialogEvent.Dismissed, awaitAfter({ gps.value = true }) { it == DialogEvent.Dismissed })
    }
}
