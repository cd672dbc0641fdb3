package app.base.screen.decor

/**
 * Обновление отображение системных компонентов экрана
 */
fun interface DecorUpdater<in D : DecorData> {

    /**
     * Обновить
     */
    fun apply(decor: D?)
}
