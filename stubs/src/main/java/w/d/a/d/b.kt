// Stand-in for MVIKotlin's rx Observer under its obfuscated name (MVIKotlin is not served here): a() is onNext.
package w.d.a.d

fun interface b<in T> {
    fun a(value: T)
}
