/*
 * Stateless function object that answers false on every call; BaseFragment uses it as its
 * navigate-up fallback.
 */
package app.ui.common

object AlwaysFalseProvider : () -> Boolean {
    override fun invoke() = false
}
