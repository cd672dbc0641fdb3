package app.base.screen

import androidx.lifecycle.ViewModel

/**
 * Общий родитель для всех экранов
 */
abstract class BaseScreen : ViewModel()
