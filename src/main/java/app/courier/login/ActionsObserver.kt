package app.courier.login

import app.notifications.showError
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class ActionsObserver(
    private val fragment: LoginFragment,
) {
    suspend fun observe() {
        fragment.getViewModel().events.collect { event ->
            when (event) {
                is LoginEvent.LoginFailure -> fragment.requireContext().showError(event.throwable, true)
                is LoginEvent.LoginEmpty -> Timber.tag("LoginFragment").w("Country not selected")
                else -> {}
            }
        }
    }
}
