package app.base.screen.decor

/**
 * Описание данных конфигурации системной панели
 */
data class SystemBarColors(
    val lightBar: Boolean = false,
    val barColorRes: Int = android.R.color.transparent,
    val lowApiBarColorRes: Int = android.R.color.black,
)
