/*
 * Adds the wrapped Long, as its decimal string, to a mutable string set, returning true only when
 * the set changed.
 */
package app.cache

class AddValueToSet(
    private val value: Long
) : ((MutableSet<String>) -> Boolean) {

    override fun invoke(set: MutableSet<String>) = set.add(value.toString())
}
