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
        // the header: the courier's last name (the replacement's: the phone's last four digits) and phone
        val profile = app.waitFor("[tvName] 2233 +380501112233")
        listOf("[logout] Log out", "[tvTitle] Balance", "[tvTitle] Support", "[tvTitle] Map by default")
            .forEach { assertTrue(profile, profile.contains(it)) }
    }
}
