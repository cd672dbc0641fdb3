package start

import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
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
        // the notifications row (the last one; "on" or "off" as the setting is) opens the app's notification settings
        (CourierStart.find(app.activity, "rvProfileItems") as RecyclerView).let { app.device.scroll(it, it.adapter!!.itemCount - 1) }
        // The label follows the current notification setting, so the tap uses whichever of the two
        // texts is shown.
        app.tap(Regex("Turn notifications o(n|ff)").find(app.waitFor { it.contains("[tvTitle] Turn notifications o") })!!.value)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.started().action)
    }
}
