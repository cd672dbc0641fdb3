// Stand-in for AndroidX Core's WindowCompat under its obfuscated name: a() is setDecorFitsSystemWindows().
package u.h.j

import android.view.Window
import androidx.core.view.WindowCompat

object w_2 {
    @JvmStatic
    fun a(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
