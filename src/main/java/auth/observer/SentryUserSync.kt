/*
 * Mirrors the sign-in status into Sentry: a settled SignedIn sets the Sentry user id to the
 * current courier id, and SignedOut clears the user. run collects the repository's status flow in
 * the process lifecycle scope. onChanged also logs login and logout breadcrumbs for every status
 * after the first one it sees.
 */
package auth.observer

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.auth.AuthBreadcrumbLogger
import app.analytics.auth.AuthEvents
import auth.listener.Task
import auth.model.AuthRepository
import auth.model.AuthStatus
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SentryUserSync(
    private val sessionCache: AuthRepository,
    private val authBreadcrumbDelegate: AuthBreadcrumbLogger,
    private val userPropsDelegate: AuthEvents,
) : Task {

    /**
     * Turns true on the first status handled, whatever its kind, and is shared by every collector
     * that a call to run starts.
     */
    private var loggedInBefore: Boolean = false

    override fun run() {
        // Statuses arriving within 500 ms of each other collapse to the last one.
        sessionCache.observeStatus()
            .debounce(500)
            .onEach { onChanged(it) }
            .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
    }

    /**
     * Example: SignedIn at launch sets the user but logs no breadcrumb, and a later
     * SignedOut(USER) clears the user and logs onLogout with the label user.
     */
    private fun onChanged(status: AuthStatus) {
        val wasLoggedInBefore = loggedInBefore
        loggedInBefore = true

        if (status is AuthStatus.SignedIn) {
            val currentCourier = sessionCache.getCurrentStatus() ?: return
            Sentry.setUser(User().apply { id = currentCourier.courierId!!.toString() })
            if (wasLoggedInBefore) {
                authBreadcrumbDelegate.onLogin(courierId = currentCourier.courierId!!)
            }
        } else if (status is AuthStatus.SignedOut) {
            Sentry.setUser(null)
            if (wasLoggedInBefore) {
                authBreadcrumbDelegate.onLogout(logoutReason = status.logoutReason.label)
            }
        }
    }
}
