package work

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selronix.esputnik.SendEsputnikPushStatusWorker

class EsputnikPushWorkerCreator<T : ListenableWorker>(
    private val pushStatusStore: PushStatusStore
) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(
        appContext: Context,
        params: WorkerParameters,
    ): ListenableWorker = SendEsputnikPushStatusWorker(appContext, params, pushStatusStore)

}
