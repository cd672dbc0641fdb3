/*
 * Describes external navigation apps as serializable singletons. Each one names its package and
 * its label resource and builds a destination URI. buildIntent wraps that URI in a view intent
 * restricted to the app's package, so subclasses only supply buildUri.
 */
package app.courier.order

import android.content.Intent
import android.net.Uri
import java.io.Serializable
import ua.obdavo.courier_app.R

sealed class NavigationApp(
    val packageName: String,
    val labelRes: Int
) : Serializable {

    open fun buildIntent(latitude: Double?, longitude: Double?): Intent {
        // setPackage pins the intent to this app, so other handlers of the same URI are not
        // offered.
        return Intent(Intent.ACTION_VIEW, buildUri(latitude, longitude))
                .setPackage(packageName)
    }

    abstract fun buildUri(latitude: Double?, longitude: Double?): Uri

    object GoogleMapsApp : NavigationApp(
        packageName = "com.google.android.apps.maps",
        labelRes = R.string.courier_map_google
    ) {
        override fun buildUri(latitude: Double?, longitude: Double?): Uri {
            return Uri.parse("http://maps.google.com/maps?daddr=$latitude,$longitude")
        }
    }

    object TwoGisApp : NavigationApp(
        packageName = "ru.dublgis.dgismobile",
        labelRes = R.string.courier_map_two_gis
    ) {
        override fun buildUri(latitude: Double?, longitude: Double?): Uri {
            // Unlike the other apps, this URI lists longitude before latitude.
            return Uri.parse("dgis://2gis.ru/routeSearch/rsType/pedestrian/to/$longitude,$latitude")
        }
    }

    object WazeApp : NavigationApp(
        packageName = "com.waze",
        labelRes = R.string.courier_map_waze
    ) {
        override fun buildUri(latitude: Double?, longitude: Double?): Uri {
            return Uri.parse("https://www.waze.com/ul?ll=$latitude,$longitude&navigate=yes&zoom=17")
        }
    }

}
