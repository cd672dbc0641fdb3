// Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (hilt-work is not on Maven Central): makes one
// kind of worker.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, workerParameters: WorkerParameters): T
}
