/*
 * When the home screen is opened from a push, reports the push as opened through a background
 * worker, using the device's Firebase messaging token.
 */
package app.courier.core.base

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.selronix.esputnik.SendEsputnikPushStatusWorker
import kotlinx.coroutines.tasks.await
import ua.obdavo.app.courier.ui.home.HomeActivity

internal suspend fun HomeActivity.checkAndHandleStartFromESputnikPush(intent: Intent, interactionId: String) {
    // A failed token lookup becomes null instead of throwing, so the report is skipped and the
    // extra stays on the intent.
    val fcmToken = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
    if (fcmToken != null) {
        intent.removeExtra("extra_es_interaction_id")
        SendEsputnikPushStatusWorker.enqueueStatusUpdate(
            applicationContext,
            interactionId, fcmToken, "OPENED"
        )
    }
}
