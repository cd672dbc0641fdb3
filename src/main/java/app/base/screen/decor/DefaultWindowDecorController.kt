/*
 * Colours a window's status and navigation bars from the resource ids in SystemBarColors, choosing
 * by API level. Below the level where light bar icons can be set, it uses the fallback
 * lowApiBarColorRes and ignores lightBar. From that level on, it uses barColorRes and sets icon
 * lightness from lightBar.
 */
package app.base.screen.decor

import android.os.Build
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Конфигурация отображения системных компонентов по умолчанию
 */
class DefaultWindowDecorController : WindowDecorController {

    /**
     * Задать параметры осибразения для верхней панели с оповещением
     */
    override fun applyStatusBarColors(
        window: Window,
        statusBarColors: SystemBarColors
    ) {
        // Light status bar icons need API 23 (M). Older devices get the fallback colour, black by
        // default, instead of the transparent default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = resolveColor(window, statusBarColors.lowApiBarColorRes)
        } else {
            window.statusBarColor = resolveColor(window, statusBarColors.barColorRes)
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = statusBarColors.lightBar
        }
    }

    /**
     * Задать параметры осибразения для нижней панели с навигацией
     */
    override fun applyNavBarColors(
        window: Window,
        navBarColors: SystemBarColors
    ) {
        // Navigation bar icon lightness is set only from API 26 (O). On API 23–25, the status bar
        // gets barColorRes while this bar still gets the fallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.navigationBarColor = resolveColor(window, navBarColors.lowApiBarColorRes)
        } else {
            window.navigationBarColor = resolveColor(window, navBarColors.barColorRes)
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightNavigationBars = navBarColors.lightBar
        }
    }

    /**
     * Получить цвет ресурса [colorRes]
     */
    fun resolveColor(window: Window, colorRes: Int): Int {
        // colorRes must be a colour resource id. It is resolved with the window's own context.
        return ContextCompat.getColor(window.context, colorRes)
    }
}
