package start

import org.junit.After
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
        app.start().logIn()
        val home = app.waitFor("[btnCourierState] Start")
        assertTrue(home, home.contains("[tvBalance]"))
        assertTrue(app.activity.supportFragmentManager.fragments.isNotEmpty())
    }
}
