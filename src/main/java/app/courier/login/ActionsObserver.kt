/*
 * Reacts to one-shot login events: failures show an error, and an empty login only logs a warning.
 */
package app.courier.login

import app.notifications.showError
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class ActionsObserver(
    private val fragment: LoginFragment,
) {
    suspend fun observe() {
        // Events come from a channel, so each one is consumed once, and any kind not listed is
        // dropped.
        fragment.viewModel.events.receiveAsFlow().collect { event ->
            when (event) {
                is LoginEvent.Failure -> fragment.requireContext().showError(event.throwable, true)
                is LoginEvent.LoginEmpty -> Timber.tag("LoginFragment").w("Country not selected")
                else -> {}
            }
        }
    }
}
