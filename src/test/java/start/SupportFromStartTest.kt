package start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theProfilesSupportItemOpensTheSupportChats() {
        app.start().logIn()
        app.tap("nav_item_profile")
        app.waitFor("[tvTitle] Support")
        app.tap("Support")
        // the replacement's country has a Telegram bot: the chat, and no call button beside a bot
        val support = app.waitFor("[btnTelegramSupport] Telegram")
        assertFalse(support, support.contains("btnMakeCall"))
    }
}
