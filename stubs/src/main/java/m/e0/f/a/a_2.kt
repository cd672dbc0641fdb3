// Stand-in for Kotlin's CoroutineContext.Element defaults under their obfuscated name: d is plus.
package m.e0.f.a

import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic
    fun d(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext = element + context
}
