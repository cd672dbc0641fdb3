/*
 * A single action with no arguments and no result, implemented by each observer class here.
 */
package auth.listener

interface Task {
    fun run()
}
