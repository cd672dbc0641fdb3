/*
 * Robolectric tests for the navigation-app picker and the map marker colours. The first test makes
 * both navigation apps installed and binds a two-row list through CourierMapAdapter, whose tap
 * callback is CourierMapViewModel.saveCourierMap. It then checks that a tap moves the radio check
 * to the tapped row and that the choice lands in the session cache. The second test builds
 * MarkerColorStates on the app theme and on the bare platform theme, and compares its tints with
 * colour resources.
 */
package app.courier.di.map

import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.courier.core.di.modules.EsputnikModule
import app.courier.order.NavigationApp
import app.ui.binding.ItemCourierMapBinding
import app.ui.common.BindingViewHolder
import app.ui.map.theme.MarkerColorStates
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.ui.menu.courier_map.CourierMapViewModel
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class CourierMapAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tappedNavigationAppIsSelectedAndKept() {
        for (app in listOf(NavigationApp.GoogleMapsApp, NavigationApp.WazeApp)) {
            // Adds each app's package to the shadow package manager, so any check for installed
            // packages finds both.
            shadowOf(context.packageManager as android.app.ApplicationPackageManager).installPackage(PackageInfo().apply { packageName = app.packageName })
        }
        val sessionCache = SessionCacheImp(context, BalanceCacheImpl(context), EsputnikModule().provideMoshi(), Dispatchers.IO)
        val viewModel = CourierMapViewModel(sessionCache)
        val adapter = CourierMapAdapter(viewModel::saveCourierMap)
        adapter.submitList(listOf(NavigationApp.GoogleMapsApp, NavigationApp.WazeApp))
        // A RecyclerView with no parent creates view holders only after measure and layout, which
        // layOut does by hand; row() fails on the cast for a position that has no bound holder.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<*>).binding as ItemCourierMapBinding
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
        }
        layOut()
        assertEquals("Waze", row(1).tvCourierMap.text)
        assertEquals(true, row(0).rbCourierMap.isChecked)

        // Laying out again after the click lets the rows be rebound, so the checks below read the
        // state after the selection changed.
        row(1).root.performClick()
        layOut()

        assertEquals(listOf(false, true), listOf(row(0).rbCourierMap.isChecked, row(1).rbCourierMap.isChecked))
        assertEquals(NavigationApp.WazeApp, sessionCache.getCourierMap())
    }

    @Test
    fun markerColoursFollowTheThemeOrFallBack() {
        val themed = MarkerColorStates(ContextThemeWrapper(context, R.style.Theme_ObdavoCourier))
        assertEquals(context.getColor(R.color.color_primary), themed.primaryTint.defaultColor)
        assertEquals(context.getColor(R.color.white), themed.onPrimaryTint.defaultColor)

        // The platform theme lacks the app's attributes, so the expected tints are the fallback
        // resources primary_400 and gray_800.
        val plain = MarkerColorStates(ContextThemeWrapper(context, android.R.style.Theme))
        assertEquals(context.getColor(R.color.primary_400), plain.primaryTint.defaultColor)
        assertEquals(context.getColor(R.color.gray_800), plain.darkTint.defaultColor)
    }
}
