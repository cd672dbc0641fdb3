// Stands in for kotlinx.coroutines' Dispatchers under its obfuscated name (b0.a.o0): b is Dispatchers.IO.
package b0.a

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object o0 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
