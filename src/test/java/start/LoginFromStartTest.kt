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
    fun tearDown() = app.stop()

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
}
