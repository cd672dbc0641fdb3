/*
 * Injects the location service through its generated component. generatedComponent creates one
 * ServiceComponentManager lazily under double-checked locking. onCreate injects once through that
 * component before LifecycleService's own onCreate runs. The cast in onCreate makes any subclass
 * other than CourierLocationService fail with ClassCastException.
 */
package ua.obdavo.app.courier.service.location

import androidx.lifecycle.LifecycleService
import app.courier.core.main.service.location.LocationServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The location service's Hilt base: a lifecycle service that injects itself through its application's component. */
abstract class BaseService : LifecycleService(), GeneratedComponentManager<Any> {
    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) synchronized(componentLock) {
            if (componentManager == null) componentManager = ServiceComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Injection happens before super.onCreate, so injected members are ready for any lifecycle
        // work that starts there.
        if (!injected) {
            injected = true
            (generatedComponent() as LocationServiceInjector).inject(this as CourierLocationService)
        }
        super.onCreate()
    }
}
