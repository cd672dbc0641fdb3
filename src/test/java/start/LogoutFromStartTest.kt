/*
 * Checks profile-tab navigation and logout: a screen opened from the profile returns to it on back
 * with the bottom bar still on the profile item, and logging out ends the session and brings back
 * login.
 */
package start

import app.courier.core.AppComponent
import app.courier.core.CourierApplicationBase
import org.junit.After
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class LogoutFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun backFromAScreenOfTheProfileThenLoggingOutClearsTheSessionAndShowsLogin() {
        app.start().logIn()
        app.tap("nav_item_profile")
        app.waitFor("[logout] Log out")
        // a screen opened on the main screen: back returns to the profile tab as it was
        app.tap("Balance")
        app.waitFor { !it.contains("[logout] Log out") }
        app.device.back()
        app.waitFor { it.contains("[logout] Log out") && it.contains("[tvTitle] Support") }
        // After back, the bottom navigation must still have the profile item selected, not the
        // home tab.
        assertEquals(R.id.nav_item_profile, (CourierStart.find(app.activity, "bottomNavView") as BottomNavigationView).selectedItemId)
        app.tap("logout")
        app.waitFor("[alertTitle] Log out of your account?")
        app.tap("Log out") // the alert's button (the top window's first)
        app.waitFor("[buttonLoginAction] Send SMS code")
        // The session is read from the connection lifecycle in the application's generated
        // component, since the screen alone cannot show it.
        val session = ((app.activity.application as CourierApplicationBase).generatedComponent() as AppComponent).getConnectionLifecycle()
        assertFalse(session.isLoggedIn())
    }
}
