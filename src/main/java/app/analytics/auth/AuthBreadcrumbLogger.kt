/*
 * Records authentication activity as Sentry breadcrumbs of type user on the current hub, so later
 * error reports carry the trail. Failures are logged at WARNING level with their reason, while
 * login and logout share one helper that logs at INFO level with a single data entry.
 */
package app.analytics.auth

import io.sentry.Breadcrumb
import io.sentry.HubAdapter
import io.sentry.SentryLevel

class AuthBreadcrumbLogger {
    fun recordAuthFailure(reason: String) {
        val breadcrumb = Breadcrumb().apply {
            type = "user"
            category = "auth.failure"
            level = SentryLevel.WARNING
            setData("reason", reason)
        }
        HubAdapter.getInstance().addBreadcrumb(breadcrumb)
    }

    fun onLogin(courierId: Long) = addBreadcrumb("auth.login", "courier_id", courierId)

    fun onLogout(logoutReason: String) = addBreadcrumb("auth.logout", "reason", logoutReason)

    private fun addBreadcrumb(category: String, key: String, value: Any) {
        val breadcrumb = Breadcrumb().apply {
            type = "user"
            this.category = category
            level = SentryLevel.INFO
            setData(key, value)
        }
        HubAdapter.getInstance().addBreadcrumb(breadcrumb)
    }
}
