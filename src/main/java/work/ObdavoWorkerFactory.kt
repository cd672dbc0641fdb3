/*
 * Builds a WorkManager worker from its class name. The Hilt factory is asked first, and the
 * injected map of worker classes to assisted factory providers is searched only when Hilt returns
 * null. The first entry whose key is the requested class or a subclass of it supplies a provider,
 * whose factory creates the worker. No match, or a class name that cannot be loaded, yields null,
 * and the load failure is logged as a warning.
 */
package work

import android.annotation.SuppressLint
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import timber.log.Timber

class ObdavoWorkerFactory(
    private val workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<WorkerAssistedFactory<*>>>,
    private val hiltWorkerFactory: HiltWorkerFactory,
) : WorkerFactory() {

    @SuppressLint("RestrictedApi")
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = hiltWorkerFactory.createWorker(appContext, workerClassName, workerParameters)
        ?: try {
            // Class.forName runs once per entry inside the search, so an empty map returns null
            // without ever resolving or logging the name.
            workerFactories.entries.firstOrNull { (workerClass, _) ->
                val workerKClass = Class.forName(workerClassName)
                workerKClass.isAssignableFrom(workerClass)
            }?.value?.get()?.create(appContext, workerParameters)
        } catch (e: ClassNotFoundException) {
            Timber.tag(TAG).w(e)
            null
        }

    companion object {
        private const val TAG = "ObdavoWorkerFactory"
    }

}
