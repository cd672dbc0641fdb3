// Stand-in for MVIKotlin's CoroutineBootstrapper under its obfuscated name (MVIKotlin is not served here): the
// store inits it with where actions go and invokes it once; action() is dispatch(); scope is its coroutine scope.
package w.d.a.b.a

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class c<Action>(mainContext: CoroutineContext) {

    val scope: CoroutineScope = CoroutineScope(mainContext)

    private var actionConsumer: ((Action) -> Unit)? = null

    fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    abstract fun invoke()

    fun action(action: Action) {
        actionConsumer?.invoke(action)
    }

    fun dispose() {
        scope.cancel()
    }
}
