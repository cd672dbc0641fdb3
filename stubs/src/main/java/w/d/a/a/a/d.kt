// Stand-in for MVIKotlin's Store under its obfuscated name (MVIKotlin is not served here): a() accepts an
// intent, b() observes the states (the current one first), c() the labels; each observing is undone by its handle.
package w.d.a.a.a

import kotlinx.coroutines.DisposableHandle
import w.d.a.d.b

interface d<in Intent : Any, out State : Any, out Label : Any> {
    fun a(intent: Intent)

    fun b(observer: b<State>): DisposableHandle

    fun c(observer: b<Label>): DisposableHandle

    fun dispose()
}
