/*
 * Exposes a set of Task objects and a DEFAULT_VALUE constant of zero.
 */
package auth.listener

interface ListenerRegistry {
    val listeners: Set<Task>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
