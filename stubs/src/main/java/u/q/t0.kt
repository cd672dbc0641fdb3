// Stand-in for AndroidX Lifecycle's ViewModel under its obfuscated name.
package u.q

abstract class t0 : androidx.lifecycle.ViewModel() {
    // onCleared() under its obfuscated name b()
    open fun b() {}

    override fun onCleared() = b()
}
