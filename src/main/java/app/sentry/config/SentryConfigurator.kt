/*
 * Supplies the Sentry Android SDK's options callback: configure sets fixed connection, release and
 * environment values, tracing and breadcrumb limits, then registers a Timber integration and a
 * fragment lifecycle integration built from the stored context.
 */
package app.sentry.config

import android.app.Application
import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.timber.SentryTimberIntegration

class SentryConfigurator<T : SentryOptions>(val appContext: Context) :
    Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = "https://PUBLIC_KEY@o0.ingest.sentry.io/0"
        options.release = "3.31.0"
        options.environment = "prod"
        // A quarter of transactions are sampled for performance tracing.
        options.tracesSampleRate = 0.25
        options.isDebug = false
        options.setDiagnosticLevel(SentryLevel.INFO)
        options.enableAllAutoBreadcrumbs(true)
        options.maxBreadcrumbs = 300

        // Timber logs at FATAL become Sentry events, while INFO and higher are recorded only as
        // breadcrumbs.
        options.addIntegration(
            SentryTimberIntegration(
                minEventLevel = SentryLevel.FATAL,
                minBreadcrumbLevel = SentryLevel.INFO
            )
        )

        options.addIntegration(
            FragmentLifecycleIntegration(
                appContext.applicationContext as Application,
                true,
                true
            )
        )
    }
}
