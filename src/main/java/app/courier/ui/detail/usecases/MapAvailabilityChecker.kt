/*
 * Checks whether a navigation app can handle its intent by asking the package manager for matching
 * activities. By default the app checked is the courier map saved in the auth repository.
 */
package app.courier.ui.detail.usecases

import android.content.Context
import android.content.Intent
import auth.model.AuthRepository
import app.courier.order.NavigationApp

class MapAvailabilityChecker(
  val context: Context,
  val sessionCache: AuthRepository
) {

  /**
   * The default argument is evaluated on every call, so a newly saved courier map is picked up
   * without recreating this object.
   */
  fun isMapAppAvailable(
    courierMap: NavigationApp = sessionCache.getCourierMap(),
    latitude: Double? = null,
    longitude: Double? = null
  ): Boolean {
    // The intent is built without coordinates; only whether it resolves is checked
    val intent: Intent = courierMap.buildIntent(null, null)
    val packageManager = context.packageManager
    // Returns true when at least one activity resolves the intent, and false when none does.
    return packageManager.queryIntentActivities(intent, 0).size > 0
  }

}
