/*
 * Checks that DefaultWindowDecorController paints both system bars. lightBar is true, and each bar
 * gets its own colour resource. Afterwards the window's status and navigation bar colours must
 * equal those resources as resolved against the window's context. The insets controller must
 * report light appearance for both bars.
 */
package app.base.screen.decor

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class DefaultWindowDecorControllerTest {

    @Test
    fun appliesTheStatusAndNavigationBarColours() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_ObdavoCourier)
        // The window comes from a fully set up activity, so its decor view exists for the insets
        // controller below.
        val window = controller.setup().get().window

        DefaultWindowDecorController().apply {
            applyStatusBarColors(window, SystemBarColors(lightBar = true, barColorRes = R.color.gray_700))
            applyNavBarColors(window, SystemBarColors(lightBar = true, barColorRes = R.color.color_divider_grey_bg))
        }

        assertEquals(ContextCompat.getColor(window.context, R.color.gray_700), window.statusBarColor)
        assertEquals(ContextCompat.getColor(window.context, R.color.color_divider_grey_bg), window.navigationBarColor)
        // A fresh WindowInsetsControllerCompat reads the window's current appearance flags, so it
        // reflects what the controller applied.
        val insets = WindowInsetsControllerCompat(window, window.decorView)
        assertTrue(insets.isAppearanceLightStatusBars)
        assertTrue(insets.isAppearanceLightNavigationBars)
    }
}
