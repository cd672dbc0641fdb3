/*
 * Covers the app's start: the splash leading to SMS login and the home screen, an update dialog
 * when the server's minimum courier version is above the app's, and reopening while logged in.
 */
package start

import app.courier.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() {
        app.stop()
        // Cleared after each test so the raised minimum from the update test does not carry into
        // the next test.
        System.clearProperty("backend.minCourierVersion")
    }

    @Test
    fun splashThenLoginByTheSmsCodeThenTheMainScreen() {
        app.start().waitFor("Send SMS code")
        // the splash is popped: back from the login screen leaves the app
        assertEquals(listOf(LoginFragment::class.java), app.activity.navHostFragment.childFragmentManager.fragments.map { it.javaClass })
        app.logIn()
        val home = app.waitFor("[btnCourierState] Start")
        assertTrue(home, home.contains("[tvBalance]"))
        assertTrue(app.activity.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun anAppOlderThanTheServersMinimumAsksToUpdateAndOpensItsStorePage() {
        // A minimum of 99.0.0 is above the app's 3.31.0, so the start shows the update dialog
        // instead of login.
        System.setProperty("backend.minCourierVersion", "99.0.0")
        val dialog = app.start().waitFor("Update the app")
        assertTrue(dialog, dialog.contains("Your version 3.31.0 is out of date"))
        app.tap("Update")
        // The Update button starts an activity whose data is the store page for the app's package
        // id.
        assertEquals("https://play.google.com/store/apps/details?id=ua.obdavo.courier_app", app.started().dataString)
    }

    @Test
    fun openingTheAppAgainWhileLoggedInShowsTheMainScreen() {
        app.start().logIn()
        app.device.reopen()
        app.waitFor("[btnCourierState] Start")
        assertTrue(app.activity.navHostFragment.childFragmentManager.fragments.none { it is LoginFragment })
    }
}
