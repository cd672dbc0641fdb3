package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theProfileTabShowsTheCourierAndItsItems() {
        app.start().logIn()
        app.tap("nav_item_profile")
        // the header: the courier's first and last name (the replacement's: the phone's last four digits); a +380 phone has the FAQ
        val profile = app.waitFor("[tvName] Кур'єр 2233")
        listOf("[logout] Log out", "[tvTitle] Balance", "[tvTitle] Support", "[tvTitle] FAQ", "[tvTitle] Map by default")
            .forEach { assertTrue(profile, profile.contains(it)) }
    }
}
