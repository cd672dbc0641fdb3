// Stands in for androidx.lifecycle.Lifecycle (obfuscated u.q.r): a Lifecycle that hands on to the real one it
// wraps; r.b stands for Lifecycle.State.
package u.q

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class r(private val lifecycle: Lifecycle) : Lifecycle() {

    override val currentState: Lifecycle.State
        get() = lifecycle.currentState

    override fun addObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        lifecycle.removeObserver(observer)
    }

    enum class b(val state: Lifecycle.State) {
        DESTROYED(Lifecycle.State.DESTROYED),
        INITIALIZED(Lifecycle.State.INITIALIZED),
        CREATED(Lifecycle.State.CREATED),
        STARTED(Lifecycle.State.STARTED),
        RESUMED(Lifecycle.State.RESUMED)
    }
}
