/*
 * Robolectric tests of UnbanPushHandler on real FCM RemoteMessage objects. A CourierUnbanHandler
 * is built over proxy repositories that only record method names, so the push path runs without
 * any backend. Each test builds a message from data pairs, derives its NotificationType, runs the
 * handler and reads the result from the shadow NotificationManager. A custom courier message goes
 * out on the logistics channel with its title and body, and a removal from an order is posted
 * under id 4125.
 */
package app.courier.push.handlers

import android.app.NotificationManager
import android.content.Context
import app.courier.domain.repository.ShiftRepository
import app.courier.push.NotificationType
import auth.model.AuthRepository
import com.google.firebase.messaging.RemoteMessage
import courier.ban.state.CourierUnbanHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.managers.background.BackgroundManagerImpl

@RunWith(RobolectricTestRunner::class)
class UnbanPushHandlerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val calls = mutableListOf<String>()

    // Records the calls made on an interface the handler only hands on
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        calls += method.name
        // Every recorded call answers null, so the handler gets no value back from either
        // repository.
        null
    } as T

    /**
     * The same BackgroundManagerImpl goes to both the unban handler and the push handler.
     */
    private val background = BackgroundManagerImpl()
    /**
     * Dispatchers.Unconfined runs launched work at once in the calling thread, up to its first
     * suspension.
     */
    private val handler = UnbanPushHandler(
        context,
        CourierUnbanHandler(recorder<AuthRepository>(), background, recorder<ShiftRepository>(), CoroutineScope(Dispatchers.Unconfined)),
        background,
    )

    private fun push(vararg data: Pair<String, String>) = RemoteMessage(mapOf(*data)).let { it to NotificationType.fromRemoteMessage(it) }

    @Test
    fun aLogisticsMessageIsPostedOnTheLogisticsChannel() {
        val (message, type) = push("type" to "custom_courier_message", "push_id" to "9", "title" to "Logistics", "body" to "Call us")

        assertTrue(handler.canHandle(message, type))
        handler.handle(message, type)

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("obdavo.courier.chanel.logistics", notification.channelId)
        assertEquals("Logistics", shadowOf(notification).contentTitle)
        assertEquals("Call us", shadowOf(notification).contentText)
    }

    @Test
    fun removedFromAnOrderTakesItsOwnId() {
        val (message, type) = push("type" to "courier_removed_from_order_manualy", "title" to "Removed", "body" to "text")

        handler.handle(message, type)

        assertEquals("Removed", shadowOf(shadowOf(manager).getNotification(4125)).contentTitle)
    }
}
