/*
 * Checks the map tab's delivery areas and supplier pins, then the profile's choice of a default
 * navigation app and its use from an accepted order's map button. The map fragment is found by
 * walking every fragment tree, and the polygons and markers it drew are read from it.
 */
package start

import app.courier.order.NavigationApp
import com.google.android.gms.maps.StandInMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    @Test
    fun theMapTabShowsTheAreasAndSupplierPinsAndTheProfileChoosesTheNavigationApp() {
        app.start().logIn()
        app.tap("nav_item_map")
        app.waitFor("[tvScaleMax] 1.8")
        // The map fragment can sit inside child fragments, so every fragment tree is flattened
        // through all before the single map fragment is taken.
        val map = app.activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<StandInMapFragment>().single().standIn
        // Areas and pins arrive after the map tab shows; the test waits for two areas and three
        // pins.
        app.waitFor { map.polygons.size == 2 && map.markers.size == 3 }
        assertEquals(listOf("Центр", "Оболонь"), map.polygons.map { (it.tag as app.courier.order.DeliveryArea).title })
        // the server sends [longitude, latitude]: the areas lie in Kyiv
        assertTrue(map.polygons.all { area -> area.points!!.all { it.latitude in 50.4..50.6 && it.longitude in 30.4..30.6 } })
        assertTrue(map.markers.all { it.visible })

        app.tap("nav_item_profile")
        app.waitFor("[tvTitle] Map by default")
        // the device's navigation apps: the courier picks Waze, and an accepted order's map button opens it
        app.tap("Map by default")
        app.waitFor { it.contains("[tvCourierMap] Google Maps") && it.contains("[tvCourierMap] 2GIS") && it.contains("[tvCourierMap] Waze") }
        app.tap("Waze")
        app.device.back()
        app.tap("nav_item_home")
        // Going online and accepting an offer opens the order screen whose map button uses the
        // saved choice.
        app.goOnline(phone)
        app.server.offerOrder(phone)
        app.waitFor("[btnAcceptOrder] Accept")
        app.tap("btnAcceptOrder")
        app.waitFor("[btnNextState] Arrived at the restaurant")
        app.tap("btnMap")
        app.waitFor("[rbOption] Waze")   // the app's own selector, the saved map chosen
        app.tap("btnAlertPositiveAction")
        // The chosen navigation app is started by package, so the started intent must name Waze's
        // package.
        assertEquals(NavigationApp.WazeApp.packageName, app.started().`package`)
    }

    /**
     * Returns the fragment followed by all its descendants, depth first, each parent before its
     * children.
     */
    private fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
}
