/*
 * Sets the contract for push handlers. canHandle decides from the message and its NotificationType
 * whether the handler applies, handle acts on the message, and each subclass declares an integer
 * priority. The context is kept for posting notifications.
 */
package app.courier.push.handlers

import android.content.Context
import app.courier.push.NotificationType
import com.google.firebase.messaging.RemoteMessage

abstract class PushHandler(
    val context: Context
) {
    abstract val priority: Int
    
    // Проверяет, может ли этот обработчик обработать сообщение
    abstract fun canHandle(remoteMessage: RemoteMessage, type: NotificationType): Boolean
    
    // Обрабатывает сообщение
    abstract fun handle(remoteMessage: RemoteMessage, type: NotificationType)
}
