package ua.obdavo.app.courier.ui.welvetix

import androidx.lifecycle.ViewModel
import app.ui.welvetix.args.WelveTixFormatter
import app.ui.welvetix.args.WelveTixState
import app.ui.welvetix.args.WelveTixState.IdleState
import kotlinx.coroutines.flow.MutableStateFlow
import m.a.a.a.v0.m.n1.n

class WelveTixViewModel(
    val weeklyUIMapper: WelveTixFormatter,
) : ViewModel() {

    val state = MutableStateFlow<WelveTixState>(IdleState)
    val uiState = state.n()
}
