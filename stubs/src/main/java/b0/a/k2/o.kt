// Stand-in for kotlinx.coroutines' MainDispatcherLoader under its obfuscated name: c_4 is its dispatcher, the
// real Dispatchers.Main.
package b0.a.k2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o {
    @JvmField
    val c_4: MainCoroutineDispatcher = Dispatchers.Main
}
