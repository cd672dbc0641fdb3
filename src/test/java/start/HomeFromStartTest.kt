/*
 * Drives the home screen's courier-state button, a temporary ban and a lost connection, checking
 * both the rendered screen text and the test server's view of the courier; each test starts the
 * app, logs in and polls the screen.
 */
package start

import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    @Test
    fun startAndStopTakeTheCourierOnlineAndOfflineAndATemporaryBanShowsItsCountdownToItsEnd() {
        app.start().logIn()
        app.waitFor("[btnCourierState] Start")

        app.tap("btnCourierState")
        app.waitFor { it.contains("[btnCourierState] Stop") && app.server.isOnline(phone) == true }
        app.tap("btnCourierState")
        app.waitFor { it.contains("[btnCourierState] Start") && app.server.isOnline(phone) == false }

        // The ban reaches the app through the profile channel, so the test first waits until the
        // courier is subscribed there.
        app.waitForChannel(backend.Channel.PROFILE, phone)
        app.server.banCourier(phone, Instant.now().plus(8, ChronoUnit.SECONDS))
        // An eight-second ban counts down from values like 00:00:07, so the pattern accepts any
        // single-digit second.
        app.waitFor { Regex("\\[tvTemporaryBanCountdown] 00:00:0\\d").containsMatchIn(it) }
        app.waitFor { !it.contains("tvTemporaryBanCountdown") && it.contains("[btnCourierState] Start") }   // the ban ends
    }

    @Test
    fun withoutTheConnectionHomeShowsTheNoInternetBannerUntilItIsBack() {
        app.start().logIn()
        Device.network(false)
        app.waitFor("[tvErrorTitle] No internet connection")
        Device.network(true)
        app.waitFor { it.contains("[btnCourierState] Start") && !it.contains("tvErrorTitle") }
    }
}
