/*
 * Checks that a new push token is registered on the server for the logged-in phone, and that an
 * unban push received while the app is in the background posts a notification.
 */
package start

import android.app.NotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aNewTokenReachesTheServerAndAnUnbanPushIsShown() {
        app.start().logIn()
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))

        app.device.token("push-token-1")
        app.waitFor { app.server.devices("+380501112233").contains("push-token-1") }

        // the unban push is the background's (in the foreground the profile channel tells it): the courier leaves the app
        app.device.background()
        app.device.push(mapOf("type" to "courier_unban", "title" to "Unbanned", "body" to "Go online"))
        // The unban notification is posted under id -4 and read back through the notification
        // manager's shadow.
        assertEquals("Unbanned", shadowOf(notifications.getNotification(-4)).contentTitle)
    }
}
