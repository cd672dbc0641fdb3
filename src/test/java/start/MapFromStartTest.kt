package start

import android.content.pm.PackageInfo
import app.courier.order.NavigationApp
import com.google.android.gms.maps.StandInMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theMapTabShowsTheAreasAndSupplierPinsAndTheProfileChoosesTheNavigationApp() {
        app.start().logIn()
        // the device has Google Maps installed (the chooser lists only installed navigation apps)
        shadowOf(app.activity.packageManager).installPackage(PackageInfo().apply {
            packageName = NavigationApp.GoogleMapsApp.packageName
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = NavigationApp.GoogleMapsApp.packageName; enabled = true }
        })
        app.tap("nav_item_map")
        app.waitFor("[tvScaleMax] 1.8")
        val map = app.activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<StandInMapFragment>().single().standIn
        app.waitFor { map.polygons.size == 2 && map.markers.size == 3 }
        assertEquals(listOf("Центр", "Оболонь"), map.polygons.map { (it.tag as app.courier.order.DeliveryArea).title })
        // the server sends [longitude, latitude]: the areas lie in Kyiv
        assertTrue(map.polygons.all { area -> area.points!!.all { it.latitude in 50.4..50.6 && it.longitude in 30.4..30.6 } })
        assertTrue(map.markers.all { it.visible })

        app.tap("nav_item_profile")
        app.waitFor("[tvTitle] Map by default")
        app.tap("Map by default")
        app.waitFor("[tvCourierMap] Google Maps")
    }

    private fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
}
