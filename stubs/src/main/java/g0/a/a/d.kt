// Stands in for Timber's static logging front (timber.log.Timber, obfuscated g0.a.a.d): i() and e() hand on to
// the real Timber.
package g0.a.a

import timber.log.Timber

object d {

    @JvmStatic
    fun i(message: String?, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.e(t, message, *args)
    }

    // order details
    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        Timber.d(message, *args)
    }
}
