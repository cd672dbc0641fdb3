/*
 * Starts Sentry at app startup with options filled in by SentryConfigurator for this context.
 */
package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

import timber.log.Timber

import app.sentry.config.SentryConfigurator

class SentryInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    // Any Throwable from setup is only logged under the Sentry tag, so a failed Sentry start does
    // not make create throw.
    try {
      SentryAndroid.init(context, SentryConfigurator<SentryAndroidOptions>(context))
    } catch (t: Throwable) {
      Timber.tag("Sentry").e(t, "Throwable caught on Sentry start.")
    }
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }
}
