/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is routed to the first
 * injected PushHandler that accepts it, and each refreshed token is queued for upload as a
 * WorkManager job.
 */
package ua.obdavo.app.courier.ui.notification

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.courier.push.HiltMessagingService
import app.courier.push.NotificationType
import app.courier.push.handlers.PushHandler
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import ua.obdavo.app.courier.ui.notification.worker.SendNewFirebaseTokenWorker

class MessagingService : HiltMessagingService() {

    @Inject
    lateinit var pushNotificationHandlers: List<@JvmSuppressWildcards PushHandler>

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationType = NotificationType.fromRemoteMessage(remoteMessage)

        // Handlers are tried in the injected list's order, and the first whose canHandle returns
        // true handles the message alone; if none accepts it, the message is dropped.
        for (handler in pushNotificationHandlers) {
            val canHandle = handler.canHandle(remoteMessage, notificationType)

            if (canHandle) {
                handler.handle(remoteMessage, notificationType)
                return
            }
        }
    }

    override fun onNewToken(token: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = workDataOf(
            "token" to token
        )

        val request = OneTimeWorkRequestBuilder<SendNewFirebaseTokenWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(SendNewFirebaseTokenWorker::class.java.simpleName)
            .build()

        // The unique work name is the worker class name, and with REPLACE a newer token replaces
        // any still pending request. Only the latest token's request stays queued, waiting for a
        // connected network.
        WorkManager
            .getInstance(this)
            .enqueueUniqueWork(
                SendNewFirebaseTokenWorker::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

}
