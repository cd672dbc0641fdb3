/*
 * Handles pushes that carry a non-empty es_interaction_id. It posts a general notification from
 * the es_title and es_content fields, with the interaction id as an extra. It then fetches the
 * Firebase messaging token so EsputnikTokenListener can report the push as delivered. Its priority
 * value is 1.
 */
package app.courier.push.handlers

import android.content.Context
import androidx.core.os.bundleOf
import app.courier.push.NotificationType
import app.notifications.showGeneralNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

class EsputnikPushHandler(
    context: Context
) : PushHandler(context) {
    
    override val priority: Int = 1
    
    override fun canHandle(remoteMessage: RemoteMessage, type: NotificationType): Boolean {
        return !remoteMessage.data["es_interaction_id"].isNullOrEmpty()
    }
    
    override fun handle(remoteMessage: RemoteMessage, type: NotificationType) {
        // Missing fields fall back to empty strings, so the notification is still posted without a
        // title or body.
        val title = remoteMessage.data["es_title"] ?: ""
        val body = remoteMessage.data["es_content"] ?: ""
        val interactionId = remoteMessage.data["es_interaction_id"] ?: ""
        
        context.showGeneralNotification(
            NotificationType.fromRemoteMessage(remoteMessage),
            title,
            body,
            bundleOf(
                "extra_es_interaction_id" to interactionId
            )
        )
        
        // The token arrives asynchronously. Delivery is reported only through the success
        // listener, and no listener is attached for a failed fetch.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(
            EsputnikTokenListener<String>(this, interactionId)
        )
    }
}
