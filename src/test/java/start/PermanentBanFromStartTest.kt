/*
 * Checks courier warnings and a permanent block pushed on the profile channel: a warning with a
 * given signature shows once, and a block shows an alert, ends the session and, after OK, returns
 * to login.
 */
package start

import app.courier.core.AppComponent
import app.courier.core.CourierApplicationBase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermanentBanFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    @Test
    fun aBanWarningShowsOnceThenAPermanentBanShowsAccountBlockedAndLogsOut() {
        app.start().logIn()
        app.tap("btnCourierState")
        app.waitFor("[btnCourierState] Stop")
        app.waitForChannel(backend.Channel.PROFILE, phone)   // the profile channel's pushes carry the warnings
        app.server.warnCourier(phone, "w1", title = "First warning")
        app.waitFor("[tvAlertTitle] First warning")
        app.tap("btnAlertPositiveAction")
        // Sending w1 again before w2 checks the dedup: the next assert fails if the screen showing
        // the second warning still has the first one.
        app.server.warnCourier(phone, "w1", title = "First warning")   // the same signature: not again
        app.server.warnCourier(phone, "w2", title = "Second warning")
        assertFalse(app.waitFor("[tvAlertTitle] Second warning").contains("First warning"))
        app.tap("btnAlertPositiveAction")

        app.server.blockCourier(phone)
        app.waitFor { it.contains("[alertTitle] Account blocked") && it.contains("Your account has been blocked permanently.") }
        // The session is already ended while the block alert is still open, before OK is tapped.
        val session = ((app.activity.application as CourierApplicationBase).generatedComponent() as AppComponent).getConnectionLifecycle()
        assertFalse(session.isLoggedIn())
        app.tap("OK")
        app.waitFor("[buttonLoginAction] Send SMS code")
    }
}
