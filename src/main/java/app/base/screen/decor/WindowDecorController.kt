package app.base.screen.decor

import android.view.Window

/**
 * Управление видимостью системных компонентов
 */
interface WindowDecorController {

    /**
     * Задать параметры осибразения для верхней панели с оповещением
     */
    fun applyStatusBarColors(
        window: Window,
        statusBarColors: SystemBarColors
    )

    /**
     * Задать параметры осибразения для нижней панели с навигацией
     */
    fun applyNavBarColors(
        window: Window,
        navBarColors: SystemBarColors
    )
}
