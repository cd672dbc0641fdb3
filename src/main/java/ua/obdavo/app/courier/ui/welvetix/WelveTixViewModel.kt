/*
 * Holds the bonus dialog's state: it starts as IdleState, the fragment writes a loaded state into
 * state, and uiState exposes it read-only for collection.
 */
package ua.obdavo.app.courier.ui.welvetix

import androidx.lifecycle.ViewModel
import app.ui.welvetix.args.WelveTixFormatter
import app.ui.welvetix.args.WelveTixState
import app.ui.welvetix.args.WelveTixState.IdleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WelveTixViewModel(
    val weeklyUIMapper: WelveTixFormatter,
) : ViewModel() {

    val state = MutableStateFlow<WelveTixState>(IdleState)
    val uiState = state.asStateFlow()
}
