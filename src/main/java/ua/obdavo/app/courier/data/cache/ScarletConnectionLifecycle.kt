package ua.obdavo.app.courier.data.cache

import auth.model.AuthRepository
import auth.model.AuthStatus
import com.obdavo.scarletx.lifecycle.android.Lifecycle
import com.obdavo.scarletx.lifecycle.android.LifecycleState
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The cable's connection lifecycle: open while a courier is signed in (its token goes with the connection), else closed. */
class ScarletConnectionLifecycle(private val sessionCache: AuthRepository) : Lifecycle {

    override fun onStateChange(emitter: ObservableEmitter<LifecycleState>) {
        val job = CoroutineScope(Dispatchers.Default).launch {
            sessionCache.observeStatus().collect { status ->
                emitter.onNext(if (status is AuthStatus.SignedIn) LifecycleState.Started() else LifecycleState.Stopped.WithReason())
            }
        }
        emitter.setCancellable { job.cancel() }
    }
}
