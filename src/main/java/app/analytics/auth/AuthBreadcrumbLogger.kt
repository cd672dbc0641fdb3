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

    fun onLogin(courierId: Long) {
        val breadcrumb = Breadcrumb().apply {
            type = "user"
            category = "auth.login"
            level = SentryLevel.INFO
            setData("courier_id", courierId)
        }
        HubAdapter.getInstance().addBreadcrumb(breadcrumb)
    }

    fun onLogout(logoutReason: String) {
        val breadcrumb = Breadcrumb().apply {
            type = "user"
            category = "auth.logout"
            level = SentryLevel.INFO
            setData("reason", logoutReason)
        }
        HubAdapter.getInstance().addBreadcrumb(breadcrumb)
    }
}
