/*
 * Returns which of three fixed navigation apps are installed and enabled, keeping them in the
 * order they are listed.
 */
package app.courier.ui.detail.usecases

import android.content.Context
import app.courier.order.NavigationApp

class ContextHolder(
  val context: Context
) {
  // order details: the navigation apps installed and enabled (getSupportedCourierMapsUseCase())
  operator fun invoke(): List<NavigationApp> =
    listOf(NavigationApp.GoogleMapsApp, NavigationApp.TwoGisApp, NavigationApp.WazeApp).filter {
      // getApplicationInfo throws when the package is not installed; runCatching turns that into
      // false, so the app is dropped.
      runCatching { context.packageManager.getApplicationInfo(it.packageName, 0).enabled }.getOrDefault(false)
    }
}
