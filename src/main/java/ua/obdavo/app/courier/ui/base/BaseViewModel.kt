package ua.obdavo.app.courier.ui.base

import androidx.lifecycle.ViewModel

/** The base of the app's screen view models. */
abstract class BaseViewModel : ViewModel()
