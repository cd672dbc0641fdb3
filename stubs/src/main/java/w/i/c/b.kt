// Stands in for the connectivity state of an obfuscated library (w.i.c.b): a() is whether the network is available.
package w.i.c

open class b(private val available: Boolean) {
    fun a(): Boolean = available
}
