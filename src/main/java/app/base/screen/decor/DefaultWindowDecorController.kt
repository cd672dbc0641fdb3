package app.base.screen.decor

import android.os.Build
import android.view.Window
import u.h.j.y_2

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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = resolveColor(window, statusBarColors.lowApiBarColorRes)
        } else {
            window.statusBarColor = resolveColor(window, statusBarColors.barColorRes)
            y_2(window, window.decorView)
                .a.b(statusBarColors.lightBar)
        }
    }

    /**
     * Задать параметры осибразения для нижней панели с навигацией
     */
    override fun applyNavBarColors(
        window: Window,
        navBarColors: SystemBarColors
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.navigationBarColor = resolveColor(window, navBarColors.lowApiBarColorRes)
        } else {
            window.navigationBarColor = resolveColor(window, navBarColors.barColorRes)
            y_2(window, window.decorView)
                .a.a(navBarColors.lightBar)
        }
    }

    /**
     * Получить цвет ресурса [colorRes]
     */
    fun resolveColor(window: Window, colorRes: Int): Int {
        return u.h.c.a.b(window.context, colorRes)
    }
}
