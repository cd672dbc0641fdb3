package start

import app.courier.core.AppComponent
import app.courier.core.CourierApplicationBase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun loggingOutFromTheProfileClearsTheSessionAndShowsLogin() {
        app.start().logIn()
        app.tap("nav_item_profile")
        app.waitFor("[logout] Log out")
        app.tap("logout")
        app.waitFor("[alertTitle] Log out of your account?")
        app.tap("Log out") // the alert's button (the top window's first)
        app.waitFor("[buttonLoginAction] Send SMS code")
        val session = ((app.activity.application as CourierApplicationBase).f() as AppComponent).getConnectionLifecycle()
        assertFalse(session.isLoggedIn())
    }
}
