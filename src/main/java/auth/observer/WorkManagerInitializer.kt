/*
 * Initializes WorkManager with a configuration whose worker factory is the injected one.
 */
package auth.observer

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import auth.listener.Task
import work.ObdavoWorkerFactory

internal class WorkManagerInitializer(
    private val workerFactory: ObdavoWorkerFactory,
    private val application: Application,
) : Task {

    override fun run() {
        val config = Configuration.Builder().apply { setWorkerFactory(workerFactory) }.build()
        // WorkManager allows one initialization per process, so a second run throws
        // IllegalStateException.
        WorkManager.initialize(application, config)
    }
}
