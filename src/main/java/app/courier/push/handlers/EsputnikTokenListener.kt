/*
 * When the Firebase token arrives, it enqueues a SendEsputnikPushStatusWorker update that marks
 * the stored interaction id as DELIVERED, using the owning handler's context.
 */
package app.courier.push.handlers

import com.google.android.gms.tasks.OnSuccessListener
import com.selronix.esputnik.SendEsputnikPushStatusWorker

class EsputnikTokenListener<TResult>(private val owner: EsputnikPushHandler, private val interactionId: String) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        val context = owner.context
        SendEsputnikPushStatusWorker.enqueueStatusUpdate(context, interactionId, token, "DELIVERED")
    }
}
