package app.base.screen.decor

/**
 * Маркер данных для [DecorUpdater]
 */
interface DecorData
