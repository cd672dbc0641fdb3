// Stand-in for Kotlin's Function2 under its obfuscated name: t() is invoke(); it is a real Function2.
package m.g0.b

interface p<in P1, in P2, out R> : Function2<P1, P2, R> {
    fun t(p1: P1, p2: P2): R

    override fun invoke(p1: P1, p2: P2): R = t(p1, p2)
}
