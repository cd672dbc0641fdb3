// Stand-in for MVIKotlin's CoroutineExecutor under its obfuscated name (MVIKotlin is not served here): intents and
// actions run as coroutines in its scope; dispatch() hands a message to the reducer, sendNews() is publish().
package w.d.a.b.a

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class d<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>(mainContext: CoroutineContext) {

    /** Where the executor's messages and labels go, and where its state comes from: the store. */
    interface Callbacks<out State, in Message, in Label> {
        val state: State
        fun onMessage(message: Message)
        fun onLabel(label: Label)
    }

    val scope: CoroutineScope = CoroutineScope(mainContext)

    private lateinit var callbacks: Callbacks<State, Message, Label>

    fun init(callbacks: Callbacks<State, Message, Label>) {
        this.callbacks = callbacks
    }

    fun acceptIntent(intent: Intent) {
        scope.launch { executeIntent(intent) }
    }

    fun acceptAction(action: Action) {
        scope.launch { executeAction(action) }
    }

    open suspend fun executeIntent(intent: Intent) {}

    open suspend fun executeAction(action: Action) {}

    fun state(): State = callbacks.state

    fun dispatch(message: Message) = callbacks.onMessage(message)

    fun sendNews(label: Label) = callbacks.onLabel(label)

    fun dispose() {
        scope.cancel()
    }
}
