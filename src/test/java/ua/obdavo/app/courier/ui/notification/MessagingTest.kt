/*
 * Tests the courier's push side under Robolectric, each case against its own CourierServer. The
 * first case runs SendNewFirebaseTokenWorker by hand with a courier that is not logged in. The
 * second feeds raw data maps through MessagingService and records which of two stub PushHandlers
 * handles each message. The third checks which notification channels are left after
 * NotificationChannels.createAllChannels. After each test the server property is cleared and the
 * server is shut down.
 */
package ua.obdavo.app.courier.ui.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.courier.push.NotificationType
import app.courier.push.handlers.PushHandler
import app.courier.service.location.LoggedInCourier
import app.notifications.NotificationChannels
import backend.CourierServer
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.obdavo.app.courier.ui.notification.worker.SendNewFirebaseTokenWorker
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so this initializer starts a fresh server and
     * sets the property before each test body.
     */
    private val server = CourierServer().also { System.setProperty("courier.server", it.start()) }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    private fun tokenWorker(courier: LoggedInCourier, token: String): SendNewFirebaseTokenWorker {
        // Runs each task on the calling thread, so the worker's background work needs no extra
        // threads.
        val direct = Executor { it.run() }
        // Builds WorkerParameters by hand with only a "token" input. The progress and foreground
        // updaters return futures that never complete, because these tests never wait on them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("token", token).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        return SendNewFirebaseTokenWorker(context, params, courier.loginRepository)
    }

    @Test
    fun tokenWorkerFailsWhenTheServerRefuses() = runBlocking {
        val courier = LoggedInCourier(context, server, "+380501230002")  // not logged in: no token, 401

        // doWork is called directly, without WorkManager. The failure result, together with no
        // device stored for the phone, shows that the token was never registered.
        assertEquals(ListenableWorker.Result.failure(), tokenWorker(courier, "push-token-2").doWork())
        assertTrue(server.devices("+380501230002").isEmpty())
    }

    @Test
    fun eachPushGoesToTheFirstHandlerThatTakesItsType() {
        val handled = mutableListOf<String>()
        // Each stub handler takes only the types its predicate accepts and logs "label:type" when
        // it handles one.
        fun handler(takes: (NotificationType) -> Boolean) = object : PushHandler(context) {
            override val priority = 1
            override fun canHandle(remoteMessage: RemoteMessage, type: NotificationType) = takes(type)
            override fun handle(remoteMessage: RemoteMessage, type: NotificationType) {
                // The label comes from the handler's own predicate, so the unban handler writes
                // "unban" and the other writes "orders".
                handled += "${if (takes(NotificationType.CourierUnban.instance)) "unban" else "orders"}:$type"
            }
        }
        val service = MessagingService().apply {
            // Both stubs have priority 1, and the unban handler comes first in this list.
            pushNotificationHandlers = listOf(handler { it is NotificationType.CourierUnban }, handler { it is NotificationType.OrderEvent })
        }

        service.onMessageReceived(RemoteMessage(mapOf("type" to "courier_new_order", "order_id" to "7")))
        service.onMessageReceived(RemoteMessage(mapOf("type" to "courier_unban")))
        // Neither predicate accepts the tips type, so this message is expected to add nothing to
        // the log.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "courier_tips", "tips_date" to "2024-05-01")))

        // Two entries in the order the messages were sent: each handled message is logged once,
        // and the tips message is not logged.
        assertEquals(listOf("orders:NewOrder(orderId=7)", "unban:${NotificationType.CourierUnban.instance}"), handled)
    }

    @Test
    fun channelsAreCreatedAndObsoleteOnesDeleted() {
        val manager = NotificationManagerCompat.from(context)
        // A channel that exists before the call shows whether createAllChannels removes channels
        // it does not own.
        manager.createNotificationChannel(NotificationChannelCompat.Builder("old.channel", NotificationManager.IMPORTANCE_LOW).setName("old").build())

        NotificationChannels.createAllChannels(context)

        // Comparing the whole set proves that old.channel was deleted and that exactly these four
        // channels were created.
        assertEquals(
            setOf("obdavo.courier.chanel.default", "obdavo.courier.chanel.orders.new", "obdavo.courier.chanel.logistics", "obdavo.courier.channel.location"),
            manager.notificationChannels.map { it.id }.toSet()
        )
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("obdavo.courier.channel.location")!!.importance)
    }
}
