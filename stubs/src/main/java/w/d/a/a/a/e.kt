// Stand-in for MVIKotlin's StoreFactory under its obfuscated name (MVIKotlin is not served here): a() is create().
package w.d.a.a.a

import com.arkivanov.mvikotlin.core.store.Reducer

interface e {
    fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> a(
        name: String?,
        initialState: State,
        bootstrapper: w.d.a.b.a.c<Action>?,
        executorFactory: () -> w.d.a.b.a.d<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>,
    ): d<Intent, State, Label>
}
