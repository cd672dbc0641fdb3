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
}
