// Stand-in for AndroidX Core's WindowInsetsControllerCompat under its obfuscated name: its field a is the
// controller, whose b() is setAppearanceLightStatusBars() and a() is setAppearanceLightNavigationBars().
package u.h.j

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class y_2(window: Window, view: View) {
    @JvmField
    val a = Impl(WindowInsetsControllerCompat(window, view))

    class Impl(private val controller: WindowInsetsControllerCompat) {
        fun b(isLight: Boolean) {
            controller.isAppearanceLightStatusBars = isLight
        }

        fun a(isLight: Boolean) {
            controller.isAppearanceLightNavigationBars = isLight
        }
    }
}
