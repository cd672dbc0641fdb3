// Stand-in for AndroidX Lifecycle's ViewModel under its obfuscated name.
package u.q

abstract class t0 : androidx.lifecycle.ViewModel()
