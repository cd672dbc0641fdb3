/*
 * Assisted factory that builds a SendEsputnikPushStatusWorker from the given context and
 * parameters plus the push status store received at construction.
 */
package work

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.common.esputnik.api.push.repository.ESputnikRepository as PushStatusStore
import com.selronix.esputnik.SendEsputnikPushStatusWorker

class EsputnikPushWorkerCreator<T : ListenableWorker>(
    private val pushStatusStore: PushStatusStore
) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * Each call creates a new worker, and all of them share the one store instance.
     */
    override fun create(
        appContext: Context,
        params: WorkerParameters,
    ): ListenableWorker = SendEsputnikPushStatusWorker(appContext, params, pushStatusStore)

}
