// Stand-in for Kotlin's collections facade (CollectionsKt) under its obfuscated name: H is listOf(vararg),
// a0 is sortedWith.
package m.c0

object j {
    @JvmStatic
    fun <T> H(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun <T> a0(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)
}
