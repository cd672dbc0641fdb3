// Stand-in for MVIKotlin's DefaultStoreFactory under its obfuscated name (MVIKotlin is not served here): b.a is the
// factory; its stores init the executor and the bootstrapper at once, reduce each message on the thread that
// dispatched it, and tell observers every new state and label.
package w.d.a.c.a

import com.arkivanov.mvikotlin.core.store.Reducer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DisposableHandle
import w.d.a.a.a.d
import w.d.a.a.a.e

/**
 * Builds stores that reduce messages and tell observers on whichever thread dispatches them, with
 * no main-thread check, unlike MVIKotlin's DefaultStore, which asserts that it is used on the main
 * thread.
 */
class b private constructor() : e {

    override fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> a(
        name: String?,
        initialState: State,
        bootstrapper: w.d.a.b.a.c<Action>?,
        executorFactory: () -> w.d.a.b.a.d<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>,
    ): d<Intent, State, Label> = DefaultStore(initialState, bootstrapper, executorFactory(), reducer)

    private class DefaultStore<Intent : Any, Action : Any, Message : Any, State : Any, Label : Any>(
        initialState: State,
        private val bootstrapper: w.d.a.b.a.c<Action>?,
        private val executor: w.d.a.b.a.d<Intent, Action, State, Message, Label>,
        private val reducer: Reducer<State, Message>,
    ) : d<Intent, State, Label>, w.d.a.b.a.d.Callbacks<State, Message, Label> {

        @Volatile
        override var state: State = initialState
        private val stateObservers = CopyOnWriteArrayList<w.d.a.d.b<State>>()
        private val labelObservers = CopyOnWriteArrayList<w.d.a.d.b<Label>>()

        init {
            executor.init(this)
            bootstrapper?.init(executor::acceptAction)
            bootstrapper?.invoke()
        }

        override fun onMessage(message: Message) {
            state = with(reducer) { state.reduce(message) }
            stateObservers.forEach { it.a(state) }
        }

        override fun onLabel(label: Label) = labelObservers.forEach { it.a(label) }

        override fun a(intent: Intent) = executor.acceptIntent(intent)

        override fun b(observer: w.d.a.d.b<State>): DisposableHandle {
            stateObservers += observer
            observer.a(state)
            return DisposableHandle { stateObservers -= observer }
        }

        override fun c(observer: w.d.a.d.b<Label>): DisposableHandle {
            labelObservers += observer
            return DisposableHandle { labelObservers -= observer }
        }

        override fun dispose() {
            bootstrapper?.dispose()
            executor.dispose()
            stateObservers.clear()
            labelObservers.clear()
        }
    }

    companion object {
        @JvmField
        val a: e = b()
    }
}
