package app.base.screen

import u.q.t0

/**
 * Общий родитель для всех экранов
 */
abstract class BaseScreen : t0()
